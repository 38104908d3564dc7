// Stand-in for the Audience Network SDK's Ad: the type the ad listeners receive. The app only
// compares it with the ad it holds, so it has no members.
package com.facebook.ads;

public interface Ad {
}
