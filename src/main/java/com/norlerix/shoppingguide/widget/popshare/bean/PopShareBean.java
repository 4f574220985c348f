/*
 * Holds one share-grid entry as plain mutable fields: a display name, an integer type code, an
 * integer icon value and a visibility flag. Name, type and icon are read and written through
 * getter and setter pairs.
 */
package com.norlerix.shoppingguide.widget.popshare.bean;

/**
 * One target of the share grid: its name, type code and icon.
 */
public class PopShareBean {
    private String itemName;
    private int itemType;
    private int itemIcon;
    private int isVisible;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }
}
