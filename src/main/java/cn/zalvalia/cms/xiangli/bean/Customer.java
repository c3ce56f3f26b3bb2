/*
 * Pairs a show_customer flag with a CustomerBean object. Each has its own setter, and until set
 * the flag is false and the object null.
 */
package cn.zalvalia.cms.xiangli.bean;

public class Customer {

    private boolean show_customer;
    private CustomerBean customer;

    public boolean isShow_customer() {
        return show_customer;
    }

    public void setShow_customer(boolean show_customer) {
        this.show_customer = show_customer;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }
}
