/* Stand-in for Facebook's ad error, which no registry here serves; the stand-in ads never fail. */
package com.facebook.ads;

public class AdError {
}
