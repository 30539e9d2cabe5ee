/*
 * Plain id-and-name holder for one article module, with getters and setters and no logic; id is 0
 * and name null until set.
 */
package com.shop.xiaolancang.bean.school;

/**
 * One module (tab) of the official school articles.
 */
public class OfficialSchoolMoudle {

    private int id;
    private String name;

    public OfficialSchoolMoudle() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
