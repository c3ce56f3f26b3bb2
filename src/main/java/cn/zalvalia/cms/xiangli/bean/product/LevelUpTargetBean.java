/*
 * An empty class with no fields or methods.
 */
package cn.zalvalia.cms.xiangli.bean.product;

public class LevelUpTargetBean {
}
