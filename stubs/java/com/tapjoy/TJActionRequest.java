// Stand-in for the Tapjoy SDK's purchase/reward request; the offerwall stand-in makes none.
package com.tapjoy;

public interface TJActionRequest {
}
