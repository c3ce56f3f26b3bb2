/*
 * An empty class with no fields or methods.
 */
package cn.zalvalia.cms.xiangli.bean;

public class CustomerBean {
}
