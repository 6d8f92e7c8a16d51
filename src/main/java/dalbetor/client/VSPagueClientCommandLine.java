/*
 * Defines the command-line flags the client accepts, appends their descriptions to the base help
 * text and supplies a default host and port. LegadoManter reports whether the command line uses
 * none of these flags. The flag getters are final, so callers such as the socket instance code can
 * rely on the same strings when they build or read argument arrays.
 */
package dalbetor.client;

import lib.core.VBIApplicationCommandLine;
import lib.type.VeSInteger;

public class VSPagueClientCommandLine extends VBIApplicationCommandLine {
    public VSPagueClientCommandLine(String[] as_arguments) {
        super(as_arguments);
    }

    @Override
    public String Help() {
        // The base class help comes first, followed by a heading and one line per flag. Each line
        // is a tab, the flag, two tabs and a description, and ends with a newline.
        return super.Help() + "\n" +
                "Argumentos do V$PagueClient:" + "\n" +
                "\t" + ServerHostArgumentGet() + "\t" + "\t" + "IP ou nome do servidor. Valor padrão é: localhost" + "\n" +
                "\t" + ServerDefaultPortArgumentGet() + "\t" + "\t" + "Porta listen do V$PagueServer. Valor padrão é: 60606" + "\n" +
                "\t" + MerchantApplicationPortArgumentGet() + "\t" + "\t" + "Porta listen da aplicação comercial. Valor padrão é: 60609" + "\n" +
                "\t" + ApplicationModeArgumentGet() + "\t" + "\t" + "Modo do V$PagueClient. Valor padrão é: TCP/IP" + "\n" +
                "\t" + MerchantApplicationTraceArgumentGet() + "\t" + "\t" + "Habilita trace de comunicação com aplicação comercial" + "\n" +
                "\t" + ServerTraceArgumentGet() + "\t" + "\t" + "Habilita trace de comunicação com o V$PagueServer" + "\n";
    }

    public final String ServerHostArgumentGet() {
        return "-h";
    }

    public final String ServerDefaultPortArgumentGet() {
        return "-p";
    }

    public final String MerchantApplicationPortArgumentGet() {
        return "-l";
    }

    public final String ApplicationModeArgumentGet() {
        return "-m";
    }

    /**
     * This is a bare flag with no value. The per-socket instance code passes it alone at the end
     * of its argument array.
     */
    public final String EstabelecimentoLojaTerminal() {
        return "-elt";
    }

    public final String MerchantApplicationTraceArgumentGet() {
        return "-a";
    }

    public final String ServerTraceArgumentGet() {
        return "-s";
    }

    public final String DefaultHostGet() {
        return "127.0.0.1";
    }

    /**
     * Each call returns a new VeSInteger, so callers do not share one instance.
     */
    public final VeSInteger DefaultPortGet() {
        return new VeSInteger(60606L);
    }

    public boolean LegadoManter() {
        return !ArgumentExists(ServerHostArgumentGet()) &&
                !ArgumentExists(ServerDefaultPortArgumentGet()) &&
                !ArgumentExists(MerchantApplicationPortArgumentGet()) &&
                !ArgumentExists(ApplicationModeArgumentGet()) &&
                !ArgumentExists(MerchantApplicationTraceArgumentGet()) &&
                !ArgumentExists(ServerTraceArgumentGet()) &&
                !ArgumentExists(EstabelecimentoLojaTerminal());
    }

}
