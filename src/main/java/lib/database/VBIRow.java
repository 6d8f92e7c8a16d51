package lib.database;

/** Linha de uma tabela: cada campo (não estático) da subclasse é uma coluna, de mesmo nome, lida e
 * gravada por VBIColumn (os tipos aceitos estão em VBIColumn.TypeCheck).
 */
public abstract class VBIRow {
}
