// Stand-in for Audience Network's Ad: what a listener receives.
package com.facebook.ads;

public interface Ad {
}
