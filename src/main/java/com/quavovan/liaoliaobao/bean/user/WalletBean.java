/*
 * Holds three integer wallet amounts (cash, withdrawal and frozen) and implements Parcelable, so a
 * wallet snapshot can be passed between Android components. writeToParcel and the Parcel
 * constructor move the three ints in one fixed order.
 */
package com.quavovan.liaoliaobao.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBean implements Parcelable {


    /**
     * cash : 0
     * withdrawal : 0
     * frozen : 0
     */

    private int cash;
    /**
     * Amounts are plain ints that are stored and parcelled as given, with no validation or unit
     * conversion.
     */
    private int withdrawal;
    private int frozen;

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(int withdrawal) {
        this.withdrawal = withdrawal;
    }

    public int getFrozen() {
        return frozen;
    }

    public void setFrozen(int frozen) {
        this.frozen = frozen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is cash, withdrawal, frozen. Because all three are ints, a mismatched read
        // order would not fail; it would silently swap amounts.
        dest.writeInt(this.cash);
        dest.writeInt(this.withdrawal);
        dest.writeInt(this.frozen);
    }

    public WalletBean() {
    }

    protected WalletBean(Parcel in) {
        this.cash = in.readInt();
        this.withdrawal = in.readInt();
        this.frozen = in.readInt();
    }

    /**
     * The framework uses this to rebuild a WalletBean from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<WalletBean> CREATOR = new Parcelable.Creator<WalletBean>() {
        @Override
        public WalletBean createFromParcel(Parcel source) {
            return new WalletBean(source);
        }

        @Override
        public WalletBean[] newArray(int size) {
            return new WalletBean[size];
        }
    };
}
