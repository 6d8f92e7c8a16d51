/*
 * Parses a "major.minor.release" string into three VeSInteger parts, rejecting text with spaces,
 * missing or adjacent dots, non-decimal parts, or a major not above zero. Versions order by major,
 * then minor, then release, and equality and hashing rest on the same three parts. Each instance
 * also keeps a sorted map from version text to description. AboutGet with no argument looks up the
 * entry keyed by this version's own dotted text, and AboutShow passes that entry to an about
 * window.
 */
package lib.version;

import java.util.Map;
import java.util.TreeMap;

import lib.VeSUtil;
import lib.graphic.window.VeSWindowAbout;
import lib.type.VeSInteger;

//
// -----------------------------------------------------------------------------
//

/**

   This class represent el application (and thus library) Version
   examples "1.0.1" where : first number (eg.1) is major, second (eg.0)
   is minor, third (eg.1) is release number.

*/

//
// -----------------------------------------------------------------------------
//




public class VBIVersion
implements Comparable<VBIVersion>
{

    // --  ATTRIBUTES --- // --- // --- // --- // --- // --- // --- // --- // -- //


    public final VeSInteger                         in_major       ;
    public final VeSInteger                         in_minor       ;
    public final VeSInteger                         in_release     ;

    /**
     * Keys are version strings in natural string order, so a null key is rejected by the TreeMap.
     */
    private final Map<String, String>               io_map_about    = new TreeMap<String, String>();



    // -- CONSTRUCTOR ---- // --- // --- // --- // --- // --- // --- // --- // -- //


    private VBIVersion() { in_major = in_minor = in_release = null; }


    public VBIVersion(final String as_version)
    {

        String            ls_version=null;
        VeSInteger        ln_major  =null;
        VeSInteger        ln_minor  =null;
        VeSInteger        ln_release=null;
        String            ls_1;
        int               ln_1,
                          ln_2;

        // Example "1.0.12": first dot at 1 gives major "1" (must be above zero); second dot at 3
        // is beyond 2, so minor "0" is not empty; release is "12". "1..2" fails because the second
        // dot sits right after the first, and "0.1.1" fails on the major.
        if ( ( as_version != null ) && ( ( ls_version = as_version.trim() ).length() > 0 ) )
            if ( ( ls_version.indexOf( ' ' ) < 0 ) && ( ln_1 = ls_version.indexOf( '.' ) ) > 0 && VeSUtil.Decimal( ls_1 = ls_version.substring( 0, ln_1 ) ) && ( ln_major = new VeSInteger( ls_1 ) ).compareTo( VeSInteger.ZERO ) > 0 &&
                 ( ln_2 = ls_version.indexOf( '.', ln_1 + 1 ) ) > ln_1+1 && VeSUtil.Decimal( ls_1 = ls_version.substring( ln_1+1, ln_2 ) ) && ( ln_minor = new VeSInteger( ls_1 ) ).compareTo( VeSInteger.ZERO ) >= 0 &&
                 VeSUtil.Decimal( ls_1 = ls_version.substring( ln_2+1 ) ) && ( ln_release = new VeSInteger( ls_1 ) ).compareTo( VeSInteger.ZERO ) >= 0 )
            {
                in_major   = ln_major;
                in_minor   = ln_minor;
                in_release = ln_release;
                return;
            }
            else  throw( new IllegalArgumentException( "Version (" + ls_version + ") must have format \"X.Y.Z\" where \"X\" and \"Y\" and \"Z\" must be positive numbers and \"X\" greater than zero" ) );
        else  throw( new IllegalArgumentException( "Version must be specified" ) );

    }



    public final void AboutAdd(final String as_version, final String as_about)
        throws IllegalArgumentException
    {

        // A duplicate is detected through put's return value, so the earlier description has
        // already been replaced when the exception is raised.
        if ( io_map_about.put( as_version, as_about ) != null )
            throw( new IllegalArgumentException( "About informations of version " + as_version + " already exists" ) );

    }



    public final String AboutGet()  { return( io_map_about.get( toString() ) ); }

    public final String AboutGet(final String as_version)  { return( io_map_about.get( as_version ) ); }

    public final void AboutShow()  { new VeSWindowAbout( "Application description to be implemented on VBIApplication" , AboutGet() ).setVisible( true ); }

    /**
     * Only the major part is compared; minor and release are ignored.
     */
    public final int MajorCompare(final VBIVersion ao_version)  { return( in_major.compareTo( ao_version.in_major ) ); }

    /**
     * Release is ignored, so 1.2.0 and 1.2.9 compare as equal here.
     */
    public final int MinorCompare(final VBIVersion ao_version)  { int ln_result;  return( ( ln_result = in_major.compareTo( ao_version.in_major ) ) == 0 ? in_minor.compareTo( ao_version.in_minor ) : ln_result ); }

    public final int ReleaseCompare(final VBIVersion ao_version)
    {

        int ln_result;

        // Short-circuit keeps in ln_result the first non-zero comparison, major before minor;
        // release is compared only when both match.
        return( ( ( ln_result = in_major.compareTo( ao_version.in_major ) ) == 0 && ( ln_result = in_minor.compareTo( ao_version.in_minor ) ) == 0 ) ? in_release.compareTo( ao_version.in_release ) : ln_result );

    }

    public final int compareTo(final VBIVersion ao_other)
    {

        // Returns the difference of the first differing part, e.g. 1.2.5 against 1.4.0 gives 2 - 4
        // = -2, so only the sign carries the order.
        return( ( in_major.equals( ao_other.in_major ) ? in_minor.equals( ao_other.in_minor ) ? in_release.subtract( ao_other.in_release ) : in_minor.subtract( ao_other.in_minor ) : in_major.subtract( ao_other.in_major ) ).intValue() );

    }

    public final boolean equals(final Object ao_other)
    {

        if ( ao_other instanceof VBIVersion )
            if ( this == ao_other || ( in_major.equals( ( (VBIVersion) ao_other ).in_major ) && in_minor.equals( ( (VBIVersion) ao_other ).in_minor ) && in_release.equals( ( (VBIVersion) ao_other ).in_release ) ) )
                return( true );

        return( false );

    }

    /**
     * Hashing the same dotted text that toString builds keeps equal versions on equal hashes.
     */
    public final int hashCode()  { return( ( in_major + "." + in_minor + "." + in_release ).hashCode() ); }

    public final String toString()   { return( ( in_major + "." + in_minor + "." + in_release ) ); }

}
