// Stand-in for the ad dialog library's page transformer (obfuscated adlibrary.a.a); the stand-in dialog's pages move flat.
package adlibrary.a;

public class a {
}
