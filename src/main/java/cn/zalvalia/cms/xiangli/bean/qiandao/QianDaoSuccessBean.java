package cn.zalvalia.cms.xiangli.bean.qiandao;

/**
 * The answer to a sign-in or an exchange: the same fields as QianDaoDataBean.
 */
public class QianDaoSuccessBean extends QianDaoDataBean {
}
