/*
 * Mutable id and name pair with plain getters and setters; the id is a long.
 */
package cn.zalvalia.cms.xiangli.bean;

public class Category {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
