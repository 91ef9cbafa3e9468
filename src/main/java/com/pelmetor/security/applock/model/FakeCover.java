package com.pelmetor.security.applock.model;

import com.orm.SugarRecord;

/**
 * A launcher look the app can take: its name, icon and the launcher entry (activity alias) that
 * shows it. One cover is selected at a time.
 */
public class FakeCover extends SugarRecord {
    private String name;
    private String alias;
    private int iconRes;
    private boolean selected;

    public FakeCover() {
    }

    public FakeCover(String name, String alias, int iconRes, boolean selected) {
        this.name = name;
        this.alias = alias;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    /**
     * Full class name of the launcher entry this cover turns on.
     */
    public String getAlias() {
        return alias;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
