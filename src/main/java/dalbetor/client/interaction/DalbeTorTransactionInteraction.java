package dalbetor.client.interaction;

import lib.file.VBIFile;

import dalbetor.structure.DalbeTorTransacao;

/**
 * V$PagueTransactionInteraction
 */
public interface DalbeTorTransactionInteraction
{
	/**
	 * Envia uma transação ao V$Pague.
	 * @param ao_transaction
	 * @throws VBIFile.VBIFileFileNotFoundException 
	 * @throws VBIFile.VBIFileInputOutputException 
	 */
	abstract void Send(DalbeTorTransacao ao_transaction) throws VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException;
	
	
	/**
	 * Requisita as respostas da transação. As interfaces que entregam a transação só por Receive()
	 * (aplicação comercial, arquivo, SAP) não o usam.
	 * @param ao_transaction
	 */
	default void Request(DalbeTorTransacao ao_transaction)
	{
	}
	

	/**
	 * Recebe o objeto transação que retornou
	 * @return
	 * @throws VBIFile.VBIFileInputOutputException 
	 */
	abstract DalbeTorTransacao Receive() throws VBIFile.VBIFileInputOutputException;
	

	/**
	 * Finaliza a interação da transação
	 */
	abstract void Finalize();
	
	
	/**
	 * Unlike Request(), this method has no default, so every implementation must supply it. It
	 * takes no argument and returns a String.
	 */
	abstract String TransacaoRequisitadaSet();
}
