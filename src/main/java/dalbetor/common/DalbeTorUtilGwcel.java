/*
 * Adapts the store-identification check for this variant and defines serializable holders for the
 * initialization payload, with Inicializacao as the root. Inicializacao holds a version and lists
 * of Concessionaria and Filial. Each Concessionaria lists Filial_Basica entries, and each Filial
 * lists CodigoAreaPais entries. Each CodigoAreaPais in turn lists Valor, Informacao and Categoria
 * records. Every list starts empty rather than null.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

/**
 * Gwcel variant; its nested types are inner classes, so each instance needs an enclosing
 * DalbeTorUtilGwcel object.
 */
public class DalbeTorUtilGwcel extends DalbeTorUtil
{
  @Override
  public String LojaRedeIdentificacaoConsistir(String as_identificacao)
    throws DalbeTorException
  {
    // Null and empty identifications pass through unchanged. Other values are aligned to 15
    // characters with "0" in mode 1, where the Getnet variant uses mode 2.
    if( as_identificacao != null && as_identificacao.isEmpty() == false )
      as_identificacao = VeSString.Align(as_identificacao,15,1,"0");

    return( as_identificacao );
  }

  /*****************************************************************************************************************************************************************/

  public final class Concessionaria
    implements Serializable
  {
    public String is_codigo;
    public String is_tipo;
    public String is_nome;
    /**
     * Basic branch entries for this concessionaire. The full branch data lives separately in
     * Inicializacao.io_arl_filial.
     */
    public ArrayList<Filial_Basica> io_arl_filial = new ArrayList<Filial_Basica>();
  }

  /*****************************************************************************************************************************************************************/

  public final class Filial_Basica
    implements Serializable
  {
    public String is_versao;
    public String is_nome;
    public String is_codigo;
  }

  /*****************************************************************************************************************************************************************/

  public final class Filial
    implements Serializable
  {
    public String is_versao_concessionaria;
    public String is_versao_filial;
    public String is_codigo;
    public String is_nome;
    public VeSInteger in_sub_conta;
    /**
     * Each branch owns its area-code entries, and these hold the value, information and category
     * lists.
     */
    public ArrayList<CodigoAreaPais> io_arl_codigo_area_pais = new ArrayList<CodigoAreaPais>();
  }

  /*****************************************************************************************************************************************************************/

  public final class CodigoAreaPais
    implements Serializable
  {
    /**
     * An array, so one entry can apply to several codes that share one mask and one set of lists.
     */
    public String[] is_codigo;
    public String is_mascara;
    public ArrayList<Valor> io_arl_valores = new ArrayList<Valor>();
    public ArrayList<Informacao> io_arl_informacao = new ArrayList<Informacao>();
    public ArrayList<Categoria> io_arl_categoria = new ArrayList<Categoria>();
  }

  /*****************************************************************************************************************************************************************/

  public final class Valor
    implements Serializable
  {
    public VeSDecimal in_valor_minimo;
    public VeSDecimal in_valor_maximo;
    public VeSDecimal in_bonus;
    public VeSInteger in_percentual_bonus;
    public VeSDecimal in_custo;
    public VeSInteger in_validade;
    public VeSInteger in_validade_bonus;
    public String is_mensagem;
    public String is_chave_recarga;
    public String is_categoria_recarga;
    public String is_categoria_bonus;
  }

  /*****************************************************************************************************************************************************************/

  public final class Informacao
    implements Serializable
  {
    public String is_mensagem;
    public VeSInteger in_tamanho_numero_telefone;
  }

  /*****************************************************************************************************************************************************************/

  public final class Categoria
    implements Serializable
  {
    public String is_codigo;
    public String is_descricao;
  }

  /**
   * Root of this payload, and it must also be created through an enclosing DalbeTorUtilGwcel
   * instance.
   */
  public final class Inicializacao
    implements Serializable
  {
    public String is_versao;
    /**
     * Concessionaires and full branches are kept in two separate lists. Nothing here links a
     * Filial to its Concessionaria except matching codes or versions kept in the records.
     */
    public ArrayList<Concessionaria> io_arl_concessionaria = new ArrayList<Concessionaria>();
    public ArrayList<Filial> io_arl_filial = new ArrayList<Filial>();
  }
}
