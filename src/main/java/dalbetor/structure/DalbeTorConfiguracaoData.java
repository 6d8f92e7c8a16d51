/*
 * Plain serializable holder of a terminal's loaded configuration, with no behaviour of its own;
 * callers read and write every field directly.
 */
package dalbetor.structure;

import java.io.Serializable;
import java.util.HashSet;

public class DalbeTorConfiguracaoData
implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -6154113230539752574L;

    public DalbeTorConfiguracaoParametro   io_cfg_parametro[];
    public DalbeTorConciliacaoConfiguracao  io_cfg_conciliacao[];
     public VSPagueCartaoBandeiraAid io_cfg_application_identifier[];
    public VSPagueConfiguracaoLoja         io_cfg_loja;
    public DalbeTorConfiguracaoTerminal        io_cfg_terminal;

    public String               is_cfg_comunicacao;
    public String               is_cfg_estabelecimento;
    
    public int                  in_parametros_index[][];
    public int                  in_bits_index[][];
    public String               io_lst_device[],
    							is_inactive_acquirer[];
    public HashSet              io_hs_terminais;
    
    public Boolean				ib_rede_menor_taxa;
}
