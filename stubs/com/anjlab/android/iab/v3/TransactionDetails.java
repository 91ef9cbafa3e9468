// Stand-in for the Play billing library: answers unpaid.
package com.anjlab.android.iab.v3;

public class TransactionDetails {}
