// Stand-in for Google Play services' api results: a result carries its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
