/*
 * Two-level category tree in which parent categories have string ids and names, and each parent
 * holds an ArrayList of children with int ids. Only the child type implements Parcelable. A child,
 * or a list of children, can therefore be written to a Parcel and rebuilt through CREATOR.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The things categories: each parent category with its child categories.
 */
public class ThingsCategoryBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String id;
        private String name;
        /**
         * A concrete ArrayList, the type that Bundle.putParcelableArrayList takes.
         */
        private ArrayList<ChildBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ChildBean> getChildren() {
            return children;
        }

        public static class ChildBean implements Parcelable {
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    // Reads the int id and then the name, in the same order writeToParcel writes
                    // them; if one order changes without the other, the fields are misread.
                    ChildBean child = new ChildBean();
                    child.id = in.readInt();
                    child.name = in.readString();
                    return child;
                }

                @Override
                public ChildBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, as Parcelable.Creator
                    // requires.
                    return new ChildBean[size];
                }
            };

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                // 0 means the contents hold no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                // This write order must match the read order in createFromParcel.
                out.writeInt(id);
                out.writeString(name);
            }
        }
    }
}
