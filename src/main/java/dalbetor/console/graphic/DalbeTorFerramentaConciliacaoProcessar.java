package dalbetor.console.graphic;

import java.util.ArrayList;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

/**
 * Ferramenta de processamento da conciliação: os pagamentos encontrados, realizados ou não, que as
 * redes vão juntando durante o processamento de um arquivo.
 */
public final class DalbeTorFerramentaConciliacaoProcessar
{
	/**
	 * Static and shared by all networks. Entries stay from one file to the next unless a caller
	 * clears them, and ArrayList is not synchronized.
	 */
	public static final ArrayList<DalbeTorConciliacaoPagamento>	io_al_pagamento_encontrado_realizado		= new ArrayList<DalbeTorConciliacaoPagamento>();
	public static final ArrayList<DalbeTorConciliacaoPagamento>	io_al_pagamento_encontrado_nao_realizado	= new ArrayList<DalbeTorConciliacaoPagamento>();
}
