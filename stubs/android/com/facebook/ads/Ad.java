// Stand-in for the Facebook Audience Network ad SDK (no network): the type that listeners receive.
package com.facebook.ads;

public interface Ad {
}
