/*
 * Builds the Windows client. After the shared DalbeTorClient setup, it extracts the RXTX
 * rxtxSerial.dll from the running application jar, picking the x64 or x86 copy to match the Java
 * VM. With no jar, or when extraction fails, construction completes without it.
 */
package dalbetor.client.graphic;

import lib.VBIApplication;
import lib.VBIMain;
import lib.file.VBIFile;
import lib.file.VBIFileJar;

import dalbetor.client.interaction.DalbeTorClientToServer;

public final class VSPagueClientWindows extends DalbeTorClient
{
    VSPagueClientWindows(final VBIApplication ao_application, final VSPagueClientArguments ao_arguments, final Class<? extends DalbeTorClientToServer> ac_client_to_server) throws Throwable
    {
        super(ao_application, ao_arguments, ac_client_to_server);

        /**
         * Runtime application.
         */
        do
        {
            final VBIFileJar lo_jar_vspagueclient = VBIMain.ApplicationJarfileGet();
            if (lo_jar_vspagueclient == null)
            {
                break;
            }

            try
            {
                // A JAVA_VM_ARCHITECTURE text containing "64" selects the x64 folder; any other
                // text selects x86.
                lo_jar_vspagueclient.FileExtract(VBIMain.JAVA_VM_ARCHITECTURE.contains("64") ? "VBI/comm/windows/x64/rxtxSerial.dll" : "VBI/comm/windows/x86/rxtxSerial.dll");
            }
            catch (VBIFile.VBIFileException ex)
            {
                ex.printStackTrace();
            }

        } while(false);
    }
}
