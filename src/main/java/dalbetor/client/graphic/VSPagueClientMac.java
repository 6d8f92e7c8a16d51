/*
 * Builds the macOS client. After the shared DalbeTorClient setup, it extracts the RXTX serial
 * native library librxtxSerial.jnilib from the running application jar. When no jar is found or
 * extraction fails, construction still completes without it.
 */
package dalbetor.client.graphic;

import lib.VBIApplication;
import lib.VBIMain;
import lib.file.VBIFile;
import lib.file.VBIFileJar;

import dalbetor.client.interaction.DalbeTorClientToServer;

public final class VSPagueClientMac extends DalbeTorClient
{
    VSPagueClientMac(final VBIApplication ao_application, final VSPagueClientArguments ao_arguments, final Class<? extends DalbeTorClientToServer> ac_client_to_server) throws Throwable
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
                // break leaves the one-pass do-while(false) block, skipping the extraction.
                break;
            }

            try
            {
                lo_jar_vspagueclient.FileExtract("VBI/comm/mac/librxtxSerial.jnilib");
            }
            catch (VBIFile.VBIFileException ex)
            {
                ex.printStackTrace();
            }

        } while(false);
    }
}
