/* Stand-in for Facebook's ad type, which no registry here serves. */
package com.facebook.ads;

public interface Ad {
}
