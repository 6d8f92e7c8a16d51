/*
 * Holds one store's configuration as a mutable record of public fields, with no logic beyond
 * toString, so callers read and write its state directly. It groups store identity and address,
 * network and version labels, start, stop, logon, logoff and initialization flags and hours,
 * communication settings, and per-store runtime objects such as a terminal map and a
 * pending-transaction holder. Only three reference fields get a value at construction. Every other
 * reference field starts as null. Code holding the same instance shares all of this state, since
 * the fields are neither copied nor synchronized.
 */
package dalbetor.structure;

import java.util.HashMap;

import lib.comm.structure.VeSCommConnectScript;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

import dalbetor.server.background.DalbeTorServerRedeAbstract;

/**
 * Final, so it cannot be subclassed. It relies on the implicit no-arg constructor, so fields are
 * filled only by assignment after creation.
 */
public final class DalbeTorConfiguracaoLoja
{

	public String is_Loja                                                            ;
	public String is_Estabelecimento                                                 ;
	public String is_Computador_Nome                                                 ;
	public String is_Computador_Endereco                                             ;
	/**
	 * Primitive, so it defaults to false, unlike the Boolean wrapper flags below, which default to
	 * null.
	 */
	public boolean  ib_has_owner        ;
	public String is_service                                                         ;
	public String is_service_consulta                                                ;
	public String is_Nome                                                            ;
	public VeSInteger in_tabela_versao                                                          ;
	public String is_Rede                                                            ;
	public String is_Rede_Versao                                                     ;
	public String is_Versao                                                          ;
	public String is_Versao_Rede                                                     ;
	public String is_bits_codigo                                                     ;
	/**
	 * Null until assigned. The array reference is public, so anyone holding it can change its
	 * bytes in place.
	 */
	public byte                 ih_Rede_Seguranca[]     ;
	public String is_Endereco                                                        ;
	public String is_Numero                                                          ;
	public String is_Complemento                                                     ;
	public String is_Bairro                                                          ;
	public String is_Cidade                                                          ;
	public String is_Estado                                                          ;
	public String is_Pais                                                            ;
	public VeSInteger in_CEP                                                                    ;
	public String is_Cnpj_Cpf                                                        ;
	public String is_Fone                                                            ;
	public String is_Lojista_Senha                                                   ;
	public String is_Categoria                                                       ;
	public String is_Atividade                                                       ;
	public String is_Identificacao                                                   ;
	public String is_comunicacao_formato                                             ;
	/**
	 * Boolean wrapper that stays null until set. Using it in a condition before assignment unboxes
	 * null and throws NullPointerException, and the same holds for the state flags below.
	 */
	public Boolean            ib_desfaz_apos_sonda_habilitar ;
	public DalbeTorServerRedeAbstract.DalbeTorComunicacao        io_comunicacao                  ;
	public Boolean            ib_Started                 ;
	public Boolean            ib_Starting                ;
	public Boolean            ib_Stopping                ;
	public Boolean            ib_Inicializando           ;
	public Boolean            ib_Atualizando             ;
	public Boolean            ib_has_Inicializacao       ;
	public Boolean            ib_has_Logon               ;
	public Boolean            ib_has_Logoff              ;
	public Boolean            ib_Begin                   ;
	public Boolean            ib_redirecionada           ;
	public String is_Moeda                                                           ;
	public String 			   is_Chave_Criptografica_Mensagem;
	public VeSInteger                   in_Prioridade                                                     ;
	public VeSInteger                   in_Logon_Hora                                                     ;
	/**
	 * Deprecated, so any access makes the compiler warn. It is kept next to the hour fields, which
	 * use VeSInteger instead.
	 */
	@Deprecated
	public VBIDatetime                  id_Logon_Ultimo                                                   ;
	public VeSInteger                   in_Inicializacao_Hora                                             ;
	@Deprecated
	public VBIDatetime                  id_Inicializacao_Ultimo                                           ;
    @Deprecated
    public VBIDatetime                  id_Logoff_Ultimo                                           ;
	public VeSInteger                   in_Logoff_Hora                                                    ;
	public Boolean                      ib_Logon_Executar                                                 ;
	public Boolean                      ib_Logoff_Executar                                                ;
	/**
	 * Character rather than Boolean, unlike the logon and logoff execution flags. It is null until
	 * a value is assigned.
	 */
	public Character                    is_Inicializacao_Executar                                         ;
	public VeSCommSocketConfiguration io_cfg_Comunicacao                                                 ;
	public VeSCommConnectScript          io_ConnectScript                                                  ;
	/**
	 * Raw HashMap created per instance, so each store has its own map. Keys and values are
	 * untyped, and readers must cast what they get.
	 */
	public HashMap                      io_mp_Terminal          = new HashMap()                           ;
	public DalbeTorEstatisticaTransacao             it_Estatistica_Transacao                                          ;
	/**
	 * Created eagerly, so it is non-null unless someone reassigns it.
	 */
	public DalbeTorTransacaoPendente                io_TransacaoPendente    = new DalbeTorTransacaoPendente()   ;
	public DalbeTorConfiguracaoParametro            io_DalbeTorConfiguracaoParametro                                  ;
	public DalbeTorConfiguracaoPesquisar            io_DalbeTorConfiguracaoPesquisar                                  ;
	/**
	 * Fixed length of three with every slot null at first. Valid indices are 0 to 2, and index 3
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public DalbeTorConfiguracaoPesquisar            il_DalbeTorConfiguracaoPesquisar[]= new DalbeTorConfiguracaoPesquisar[3]    ;
	/**
	 * Explicit false, the same as the primitive default.
	 */
	public boolean  ib_file_cfg             = false     ;

	
	@Override
	public String toString()
	{
		// Joins the fields with backslashes and puts the version in parentheses. For example, E1,
		// L2, R and 3 give E1\L2\R(3). Unset fields print as null, so an empty instance gives
		// null\null\null(null).
		return is_Estabelecimento + "\\" + is_Loja + "\\" + is_Rede + "(" + is_Rede_Versao + ")";
	}
	
}
