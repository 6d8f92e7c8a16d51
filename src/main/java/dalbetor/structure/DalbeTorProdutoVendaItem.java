/*
 * Holds one sale line that describes either a product group or a single product: group code and
 * description, product code and description, quantity, unit price, a stored total, unit of
 * measure, and flags saying whether quantity and unit price are to be collected. Every constructor
 * that takes arguments funnels into the nine-argument form, and the group form also sets the
 * multicollect flag afterwards. TotalCalcular derives price times quantity from its arguments and
 * is used by toStringAll. The stored total holds only what a constructor or ValorTotalSet put
 * there. ClearAll sets most fields back to null.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;

public final class DalbeTorProdutoVendaItem implements Serializable{

   /**
    * Set only through TabelaIndicadaSet; no constructor assigns it and ClearAll leaves it as is.
    */
   private VeSInteger in_tabela_indicada;
   
   //Grupo
   private  VeSInteger in_grupo_codigo;
   private  String     is_grupo_descricao;
	public String is_ramo_atividade;
   
   /**
    * Boxed, so it can be null; the nine-argument constructor leaves it null, and
    * ProdutosMultiplosColetaHabilitar treats null as false.
    */
   private Boolean ib_multicoleta_grupo_habilitar; 

   //Produto
   private VeSInteger in_produto_codigo;
   private String     is_produto_descricao;
   private VeSDecimal in_quantidade_produto = null;
   /**
    * The collect flags are Boolean objects and become null after ClearAll, so callers unboxing
    * QuantidadeColetarGet or ValorUnitarioColetarGet must handle null.
    */
   private Boolean ib_quantidade_coletar;
   private VeSDecimal in_valor_unitario  = null;
   private Boolean ib_valor_unitario_coletar;
   private String is_medida_unidade;
   
   /**
    * Kept apart from quantity and unit price: nothing in this class recomputes it when either of
    * them changes.
    */
   private VeSDecimal in_valor_total = null;
   
   public DalbeTorProdutoVendaItem(){
      super();
   }
   
   public DalbeTorProdutoVendaItem(VeSInteger an_produto_codigo){
      // Product-only form: every other field stays null and both collect flags start as false.
      this(null, null, an_produto_codigo, null, null, null, null, false, false);
   }
   
   /** @Construtor da classe <code>DalbeTorProdutoVendaItem</code> para
    * representar o Grupo de Produto */
   public DalbeTorProdutoVendaItem(VeSInteger an_grupo_codigo, String as_grupo_descricao, boolean ab_multicoleta_habilitar){
      // Group form: product fields stay null, the collect flags start as false, and
      // ab_multicoleta_habilitar is stored in the multicollect field.
      this(an_grupo_codigo, as_grupo_descricao, null, null, null, null, null, false, false);
      this.ib_multicoleta_grupo_habilitar = ab_multicoleta_habilitar;
   }
   
   
   /** @deprecated */
   @Deprecated
   public DalbeTorProdutoVendaItem(VeSInteger an_produto_codigo, VeSDecimal an_quantidade, VeSDecimal an_valor_unitario, VeSDecimal an_valor_total){
      // Values are stored as given; the total is not checked against unit price times quantity.
      this(null, null, an_produto_codigo, null, an_quantidade, an_valor_unitario, an_valor_total, false, false);
     
   }

   /**
    * The table, unit of measure and multicollect flag are not assigned here and stay null. Note
    * the argument order: ab_valor_coletar comes before ab_quantidade_coletar, the reverse of the
    * field assignments below.
    */
   public DalbeTorProdutoVendaItem(VeSInteger an_grupo_codigo, String as_grupo_descricao, VeSInteger an_produto_codigo, String as_produto_descricao, VeSDecimal an_quantidade, VeSDecimal an_valor_unitario, VeSDecimal an_valor_total, Boolean ab_valor_coletar, Boolean ab_quantidade_coletar){
      super();
      
      this.in_grupo_codigo       = an_grupo_codigo;
      this.is_grupo_descricao    = as_grupo_descricao;
      this.in_produto_codigo     = an_produto_codigo;
      this.is_produto_descricao  = as_produto_descricao;
      this.in_quantidade_produto = an_quantidade;
      this.in_valor_unitario     = an_valor_unitario;
      this.in_valor_total        = an_valor_total;
      this.ib_quantidade_coletar = ab_quantidade_coletar;
      // Each collect flag takes its own argument.
      this.ib_valor_unitario_coletar = ab_valor_coletar;
   }
   
   /**
    * Uses only its arguments, never the fields. A null unit price returns null, and a null
    * quantity returns the unit price itself. Otherwise the unit price is multiplied by the
    * quantity's double value, so a unit price of 2.5 with a quantity of 4 calls multiply(4.0).
    */
   public final VeSDecimal TotalCalcular(VeSDecimal an_valor_unitario, VeSDecimal an_quantidade){

      VeSDecimal ln_total = an_valor_unitario;
      if (an_valor_unitario != null){
         ln_total = (an_quantidade != null ? an_valor_unitario.multiply(an_quantidade.doubleValue()): an_valor_unitario);
      }
      return ln_total;
   }
   
   public final boolean ProdutosMultiplosColetaHabilitar(){
      // The null check comes first so a null flag yields false instead of a NullPointerException
      // on unboxing.
      if((this.ib_multicoleta_grupo_habilitar != null) && ib_multicoleta_grupo_habilitar){
         return true;
      }
      return false;
   }
   
   // Grupo Codigo
   public final VeSInteger GrupoCodigoGet(){
   	return in_grupo_codigo;
   }
   
   public final void GrupoCodigoSet(VeSInteger an_grupo_codigo){
   	this.in_grupo_codigo = an_grupo_codigo;
   }
   
   // Grupo Descricao
   public final String GrupoDescricaoGet(){
   	return is_grupo_descricao;
   }
   
   public final void GrupoDescricaoSet(String as_grupo_descricao){
   	this.is_grupo_descricao = as_grupo_descricao;
   }
   
   public final VeSInteger ProdutoCodigoGet(){
   	return in_produto_codigo;
   }

   public final VeSInteger TabelaIndicadaGet(){
   	return in_tabela_indicada;
   }
   
   public final void TabelaIndicadaSet(VeSInteger an_tabela_indicada){
   	this.in_tabela_indicada = an_tabela_indicada;
   }
   
   public final void ProdutoCodigoSet(VeSInteger an_produto_codigo){
      this.in_produto_codigo = an_produto_codigo;
   }

   public final String ProdutoDescricaoGet(){
      return this.is_produto_descricao;
   }

   public final void ProdutoDescricaoSet(String as_produto_descricao){
   	this.is_produto_descricao = as_produto_descricao;
   }
   
   public final VeSDecimal QuantidadeGet(){
      return in_quantidade_produto;
   }
   
   public final void QuantidadeSet(VeSDecimal an_produto_quantidade){
   	this.in_quantidade_produto = an_produto_quantidade;
   }
   
   public final void QuantidadeColetarSet(Boolean ab_coltar){
   	ib_quantidade_coletar = ab_coltar;
   }
   
   public final Boolean QuantidadeColetarGet(){
   	return this.ib_quantidade_coletar;
   }
   
   public final VeSDecimal ValorUnitarioGet(){
      return in_valor_unitario;
   }
   
   public final void ValorUnitarioSet(VeSDecimal an_valor_unitatio){
      this.in_valor_unitario = an_valor_unitatio;  
   }

   public final void ValorUnitarioColetarSet(Boolean ab_coletar){
   	this.ib_valor_unitario_coletar = ab_coletar;
   }
   
   public final Boolean ValorUnitarioColetarGet(){
   	return this.ib_valor_unitario_coletar;
   }

   public final Boolean GrupoMulticoletaGet(){
      return ib_multicoleta_grupo_habilitar;
   }
   
   /**
    * Takes a primitive, so this setter can never bring back the null that GrupoMulticoletaGet
    * reports before any assignment.
    */
   public final void GrupoMulticoletaSet(boolean ab_grupo_multicoleta){
   	this.ib_multicoleta_grupo_habilitar = ab_grupo_multicoleta;
   }
   
   public final VeSDecimal ValorTotalGet(){
      return this.in_valor_total;
   }

   /**
    * The value is kept as given and is not compared with TotalCalcular.
    */
   public final void ValorTotalSet(VeSDecimal an_valor_total){
   	this.in_valor_total = an_valor_total;
   }
   
   public final void MedidaUnidadeSet(String as_medida_unidade){
   	this.is_medida_unidade = as_medida_unidade;
   }
   
   public final String MedidaUnidadeGet(){
   	return is_medida_unidade;
   }
   
   /**
    * Sets group, product, quantity, unit price, stored total and both collect flags to null. The
    * table, unit of measure, multicollect flag and is_ramo_atividade keep their values.
    */
   public final void ClearAll(){
   	
   	//GrupoProduto
   	this.in_grupo_codigo       = null;
   	this.is_grupo_descricao    = null;
      this.in_produto_codigo       = null;
      this.is_produto_descricao    = null;
      this.in_quantidade_produto = null;
      
      this.in_valor_unitario     = null;
      this.in_valor_total        = null;
      this.ib_quantidade_coletar = null;
      this.ib_valor_unitario_coletar = null;
   }

   /** @deprecated */
   @Override
   @Deprecated
   public final String toString(){
      // Gives the same text as GrupoItemGet: the group code formatted by VeSNumber.format with
      // pattern "00", a hyphen, then the description, which prints as "null" when unset.
      return new StringBuilder(VeSNumber.format(in_grupo_codigo, "00")+ "-" + is_grupo_descricao).toString();
   }
   
   /** @Método que retorna a descrição do grupo concatenado com o código */
   public final String GrupoItemGet(){
      return new StringBuilder(VeSNumber.format(in_grupo_codigo, "00")+ "-" + is_grupo_descricao).toString();
   }
   
   /** @Método que retorna a descrição do produto concatenado com o código
    * do produto */
   public final String ProdutoItemGet(){
      // Same layout as GrupoItemGet, but for the product code and description.
      return new StringBuilder(VeSNumber.format(in_produto_codigo, "00")+ "-" + is_produto_descricao).toString();
   }
   
   /**
    * Método que exibe toda a estrutura de DalbeTorProdutoVendaItem
    */
   public final String toStringAll(){
      // super.toString() is Object's class name and hash text. The total shown is recomputed by
      // TotalCalcular from quantity and unit price rather than read from the stored total. The
      // unit of measure, table and collect flags are left out.
      return new StringBuilder().
      append("[").
      append(super.toString()).
      append(" Código do grupo: ").
      append(in_grupo_codigo).
      append(", ").
      append(" Descrição do grupo: ").
      append(is_grupo_descricao).
      append(",").
      append(" Código do produto: ").
      append(in_produto_codigo).
      append(",").
      append(" Descrição do produto: ").
      append(is_produto_descricao).
      append(",").
      append(" Quantidade do produto: ").
      append(in_quantidade_produto).
      append(", ").
      append(" Valor unitário do produto: ").
      append(in_valor_unitario).
      append(", ").
      append(" Coleta de múltiplos grupos: ").
      append(ib_multicoleta_grupo_habilitar).
      append(",").
      append(" Valor Total (Valor Unitário x Quantidade): ").
      append(TotalCalcular(in_valor_unitario, in_quantidade_produto)) .
      append("]").
      toString();
   }
}
