/*
 * Persists one row per launcher app through Sugar ORM and travels between components as a
 * Parcelable, as when LockService puts it in the lock screen's Intent. Rows are looked up by
 * package name through findApp, and writeToParcel and CREATOR must keep the same field order.
 */
package com.pelmetor.security.applock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.List;

/**
 * An installed launcher app and whether it is locked (blocked).
 */
public class AppElement extends SugarRecord implements Parcelable {
    /**
     * Compared in isMeApp and looked up in getMeApp to pick out this app's own row.
     */
    private static final String MY_PACKAGE = "com.pelmetor.security.applock";

    private String packageName;
    private String name;
    private String iconUri;
    private boolean block;

    public AppElement() {
    }

    public AppElement(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The stored element with this package name, or null.
     */
    public static AppElement findApp(String packageName) {
        // Sugar maps the packageName field to the package_name column; the package is bound as a
        // query argument.
        List<AppElement> apps = find(AppElement.class, "package_name = ?", packageName);
        // With several rows for one package the first one returned is used.
        return apps.isEmpty() ? null : apps.get(0);
    }

    /**
     * This app's own element.
     */
    public static AppElement getMeApp() {
        // Null until this app has been imported.
        return findApp(MY_PACKAGE);
    }

    public boolean isMeApp() {
        return MY_PACKAGE.equals(packageName);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also carries a null id, as an unsaved element has, which writeLong could not.
        dest.writeValue(getId());
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(iconUri);
        // The boolean travels as 1 or 0; the reader treats only 1 as blocked.
        dest.writeInt(block ? 1 : 0);
    }

    public static final Creator<AppElement> CREATOR = new Creator<AppElement>() {
        @Override
        public AppElement createFromParcel(Parcel in) {
            AppElement app = new AppElement();
            // Reads must follow the write order exactly: id, package, name, icon, block.
            app.setId((Long) in.readValue(Long.class.getClassLoader()));
            app.packageName = in.readString();
            app.name = in.readString();
            app.iconUri = in.readString();
            app.block = in.readInt() == 1;
            return app;
        }

        @Override
        public AppElement[] newArray(int size) {
            return new AppElement[size];
        }
    };
}
