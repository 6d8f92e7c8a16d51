/*
 * Runs a QR-code payment through two server exchanges and shows the code on the PIN-pad while it
 * waits for the code to be read. TransactionToServerSendAndReceive first downloads the code and
 * shows it through QrCodeApresentar: as an image on a multimedia ABECS pinpad, or as text
 * otherwise. It then sends a second exchange with a 60 timeout and starts two workers.
 * PinPadTimerWait counts down and cleans up the pinpad, while KeyPressWait watches for key 27.
 * Both loops read and set ParametersGet().io_problem, ib_terminou_transacao and
 * ih_pinpad_tecla_pressionada, so either can stop the other. TransactionResultOnVideoShow later
 * undoes the transaction when a problem or a 078/178 response was recorded.
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.VBI;
import lib.device.pinpad.VBIPinpadAbecs;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.graphic.window.VeSWindowProgress;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

public class VSPagueBotaoTransacaoQrCodeConsultar extends DalbeTorBotaoCartaoProcessar {

	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		super.PreConsistenciaFazer();

		// The button is shown only for barcode-entered card transactions (see isCollect) and is
		// never enabled for clicking.
		setVisible(isCollect());
		setEnabled(false);
	}

	@Override
	protected final void TransactionResultOnVideoShow(){
		// In state 3 of the processing window the base result display is skipped, but the pinpad
		// is still aborted and cleared below in every state.
		if(this.io_transaction_manager.io_wn_processar.EstadoAtualGet() != 3){
			super.TransactionResultOnVideoShow();
		}
		DalbeTorPinpad lo_compartilhada = this.io_transaction_manager.io_client.PinpadGet();
		lo_compartilhada.PP_Abort();
		try{
			VBI.Trace("PP_Display 3");
			lo_compartilhada.PP_DisplayEx("");
			VBI.Trace("PP_Display 4");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// KeyPressWait sets 078 when the operator confirms the cancel. The timer worker sets 178
		// when cancel was pressed but not confirmed. Either code, or any recorded problem, has the
		// transaction undone before the flow is closed.
		if(
			this.ParametersGet().io_problem != null 
			||
			"078".equals(this.ParametersGet().is_resposta)
			||
			"178".equals(this.ParametersGet().is_resposta)
		){
			this.TransacaoDesfazer();
		}
		this.TransacaoFluxoFinalizar();
	}

	@Override
	protected void TransactionToServerSendAndReceive() throws Exception{
		// An earlier problem is cleared first, because the worker loops below stop as soon as
		// io_problem is non-null.
		this.ParametersGet().io_problem = null;
		try{
			this.io_transaction_manager.io_wn_progress.ProgressMessageSet("Realizando download do QRCode, aguarde..", false);

			super.TransactionToServerSendAndReceive();
	
			String ls_resposta_video = this.ParametersGet().is_resposta_video_cliente;
			if(this.ParametersGet().TransacaoQrCodeGet() != null){
				this.io_transaction_manager.io_wn_progress.ProgressMessageSet("Download realizado com sucesso, carregando imagem..");
			}
			
			// A first response outside the OK group ends here; the finally block still clears the
			// progress text and records the transaction as not approved.
			if(!DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(this.ParametersGet().is_resposta)){
				return;
			}
			final String ls_nome_multimidia = this.QrCodeApresentar(ls_resposta_video);
	
			// Resetting the response and leg and re-arming ib_transaction_send makes the base
			// class run a second exchange, this time with a 60 timeout, which waits for the shown
			// code to be used.
			this.ParametersGet().is_resposta = null;
			this.ParametersGet().in_perna = null;
			this.ib_transaction_send = true;
			this.ParametersGet().in_timeout = new VeSInteger(60L);
	
			super.TransactionToServerSendAndReceive();
			
			if(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(this.ParametersGet().is_resposta)){
				// The timer worker waits out the countdown and then cancels this window. If key 27
				// was seen but no problem was set, the operator backed out of the cancel prompt,
				// so it records response 178 with a canceled-by-client problem and the result
				// display then undoes the transaction.
				final VeSWindowProgress lo_window = new VeSWindowProgress(this.ParametersGet().is_tipo, null, "Aguardando leitura do " + (this.ParametersGet().TransacaoQrCodeGet() != null ? "QRCode" : "Codigo") + " exibido no visor do PIN-Pad.", false, true);
				/**Correr Timer**/
				new VBIThread("TimeQrCode", true, false, true, false, new Runnable(){
					public void run() {
						VSPagueBotaoTransacaoQrCodeConsultar.this.PinPadTimerWait(lo_window, new VeSInteger(60L),ls_nome_multimidia); //Espera (timeout)
						VBI.Trace("Acabou o tempo de exibição do QR, cancelando operação..");
						lo_window.Cancel();
						VBI.Trace("Cancelou..");
						if(VSPagueBotaoTransacaoQrCodeConsultar.this.ih_pinpad_tecla_pressionada[0] == 27 && VSPagueBotaoTransacaoQrCodeConsultar.this.ParametersGet().io_problem == null){
							VBI.Trace("Informando que o operador cancelou mas não decidiu o que fazer ainda");
							VSPagueBotaoTransacaoQrCodeConsultar.this.ParametersGet().is_resposta_video = VSPagueBotaoTransacaoQrCodeConsultar.this.io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(21), true);
							VSPagueBotaoTransacaoQrCodeConsultar.this.ParametersGet().is_resposta = "178";
							VSPagueBotaoTransacaoQrCodeConsultar.this.ParametersGet().io_problem = new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException(VSPagueBotaoTransacaoQrCodeConsultar.this.ParametersGet().is_resposta_video);
							VBI.Trace("Agora vai cancelar tudo..");
						}
					}
				});
				/**Correr Listener de Tecla CANCEL**/
				try {
					// The progress window runs the key listener, which ends on a confirmed cancel,
					// a pinpad disconnect, or the finished flag set by the timer.
					lo_window.ThreadExecute(new Runnable(){
						public void run() {
							VSPagueBotaoTransacaoQrCodeConsultar.this.KeyPressWait(VSPagueBotaoTransacaoQrCodeConsultar.this.io_transaction_manager.io_client.PinpadGet(), (byte) 27);
						}
					});
				} catch (VeSWindowProgress.VeSWindowProgressException ex) {
					ex.printStackTrace();
				}
			}
		}catch(Exception ex){
			// On any failure the flow is closed before the exception is passed up.
			this.TransacaoFluxoFinalizar();
			throw ex;
		}finally{
			this.io_transaction_manager.io_wn_progress.ProgressMessageSet("", false);
			this.ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(this.ParametersGet().is_resposta);
		}
	}

	@Override
	protected final void TransacaoMensagemAutorizacaoSet() throws Exception{
		// A transaction type containing CONSULTAR, in any letter case, gets network message 105;
		// any other type gets message 17.
		this.io_transaction_manager.AuthorizationMessageSet(this.io_transaction_manager.TransactionGet().is_tipo.toUpperCase().contains("CONSULTAR") ? this.io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(105), true) : this.io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(17), true));
	}
	
	/**
	 * The code is shown only for an OK first response and a visible client. Returns the loaded
	 * multimedia name for later deletion, or null when text was shown, nothing was shown, or an
	 * exception closed the flow.
	 */
	private final String QrCodeApresentar(final String as_resposta_video_cliente) {
		String ls_nome_multimidia = null;
		try{
			if(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(this.ParametersGet().is_resposta)){
				this.ParametersGet().is_resposta = null;
				if(DalbeTorClient.VISIBLE){
					if(this.PinPadAbecsGet() != null){
						final VSPaguePinpadAbecs lo_abecs = this.PinPadAbecsGet();
						ls_nome_multimidia = this.PINPadQrCodeExibir(lo_abecs, as_resposta_video_cliente);
					}else{
						this.PINPadCheckSumExibir(as_resposta_video_cliente);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			this.TransacaoFluxoFinalizar();
		}
		return ls_nome_multimidia;
	}
	/**
	 * Returns the pinpad cast to VSPaguePinpadAbecs only when it is that type and its
	 * Multimidia_Suported array exists with index 0 or 1 true. Otherwise it returns null, which
	 * sends callers to the text display.
	 */
	private final VSPaguePinpadAbecs PinPadAbecsGet(){
		return 	this.io_transaction_manager.io_client.PinpadGet() == null || 
				(!(this.io_transaction_manager.io_client.PinpadGet() instanceof VSPaguePinpadAbecs)) ||
				this.io_transaction_manager.io_client.PinpadGet().Multimidia_Suported == null ||
				(!(this.io_transaction_manager.io_client.PinpadGet().Multimidia_Suported[1] || this.io_transaction_manager.io_client.PinpadGet().Multimidia_Suported[0])) ? 
					null : 
					(VSPaguePinpadAbecs)this.io_transaction_manager.io_client.PinpadGet()
		;
	}
	private final String PINPadQrCodeExibir(final VSPaguePinpadAbecs ao_abecs, String as_resposta_video_cliente) throws Exception{
		String ls_nome_multimidia = null;
		try{
			VBI.Trace("PP_MultimidiaLoad 1");
			final DalbeTorTransacao.TransacaoQrCode lo_transacao_qrcode = this.ParametersGet().TransacaoQrCodeGet();
			final VBIPinpadAbecs.MULTIMIDIA_TYPE 
				[] lo_multimidia = VBIPinpadAbecs.MULTIMIDIA_TYPE.values();
			// Scans the multimedia types for the one whose name equals the QR code's format. If
			// none matches, ln_1 ends equal to the array length, the lookup below throws, and the
			// catch falls back to the text display.
			int ln_1 = 0;
			for(;ln_1 < lo_multimidia.length;ln_1++){
				if(lo_multimidia[ln_1].name().equals(lo_transacao_qrcode.FormatoGet())){
					break;
				}
			}
			ls_nome_multimidia = ao_abecs.PP_MultimidiaLoad(lo_transacao_qrcode.QrCodeGet(), lo_multimidia[ln_1]);
			VBI.Trace("PP_MultimidiaLoad 2");
			final String ls_thr_nome_multimidia = ls_nome_multimidia;
			// Display is handed to a VBIThread and its errors are only printed, so only a load
			// failure triggers the text fallback.
			new VBIThread("PP_MultimidiaDisplay", true, false, false, false, new Runnable() {
				public void run() {
					try {
						VBI.Trace("PP_MultimidiaDisplay 1");
						ao_abecs.PP_MultimidiaDisplay(ls_thr_nome_multimidia);
						VBI.Trace("PP_MultimidiaDisplay 2");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		}catch(Exception ex){
			ex.printStackTrace();
			this.PINPadCheckSumExibir(as_resposta_video_cliente);
		}
		return ls_nome_multimidia;
	}
	/**
	 * Busy-waits and updates the window each time a VBIPeriod has passed since the last update.
	 * The first pass prints [59], so the loop leaves after 60 updates unless the parameters
	 * vanish, a problem is set or the transaction is finished.
	 */
	protected final void PinPadTimerWait(VeSWindowProgress ao_window, VeSInteger an_timer, final String as_nome_multimidia){
		int ln_time     = 60;
		VBIDatetime ld_counter = null;
		while(
			this.ParametersGet()         != null &&
			ln_time                      >  0    &&
			this.ParametersGet().io_problem  == null &&
			!this.ib_terminou_transacao
		){
			if(ld_counter == null || ld_counter.Add(new VBIPeriod(0L, 0L, 1L, 0L)).Before(new VBIDatetime())){
				ld_counter = new VBIDatetime();
				ao_window.ProgressMessageSet(" [" + --ln_time + "]" + "Aguardando.. ");
				VBI.Trace(" [" + ln_time + "]");
			}
		}
		// Afterwards the pinpad is aborted, any loaded multimedia is deleted and the display is
		// cleared; setting ib_terminou_transacao also stops KeyPressWait.
		try{
			final DalbeTorPinpad lo_pinpad = this.io_transaction_manager.io_client.PinpadGet();
			lo_pinpad.PP_Abort();
			if(as_nome_multimidia != null){
				final VSPaguePinpadAbecs lo_abecs = this.PinPadAbecsGet();
				lo_abecs.PP_MultimidiaDelete(as_nome_multimidia);
			}
			lo_pinpad.PP_Display("");
		    this.ib_terminou_transacao = true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	private final void KeyPressWait(final DalbeTorPinpad ao_pinpad, final byte ah_key) {
		// 0xFF stands for no key. The loop polls until the wanted key arrives, the pinpad
		// disconnects, a problem is set or the finished flag is raised.
		byte lh_key_press = (byte)0xFF;
		while(
			this.ParametersGet()            != null &&
			lh_key_press                    != ah_key    &&
			ao_pinpad.Connected()       &&
			this.ParametersGet().io_problem == null      &&
			!this.ib_terminou_transacao
		){
			try{
				lh_key_press = ao_pinpad.PP_GetKeyPress();
				VBI.Trace("PP_GetKeyPress: " + lh_key_press);
				if(lh_key_press == 27){
					// Key 27 is recorded for the timer worker before the operator is asked. On
					// yes, the progress window closes and the 078 response plus a problem end both
					// loops.
					this.ih_pinpad_tecla_pressionada[0] = lh_key_press;
					if(this.TransacaoFluxoFinalizar(true)){
						VBI.Trace("Operador descidiu cancelar a operação.");
						this.WindowProgressFinalizar();
						this.ParametersGet().is_resposta = "078";
						VBI.Trace("Cancelou..");
						this.ParametersGet().io_problem = new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException("Cancelada pelo operador");
					}else{
						VBI.Trace("Desistiu de cancelar a operação..");
						// Resetting the key keeps polling, since the loop exits as soon as
						// lh_key_press equals ah_key.
						lh_key_press = (byte)0xFF;
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
				// Only a communication error leaves the loop; any other read failure is traced and
				// polling resumes.
				if(!(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException)){
					VBI.Trace("PP_GetKeyPress cancelado " + ex.getMessage());
				}else{
					break;
				}
			}
		}
	}
	/**
	 * Fallback that writes the server's client text to the pinpad display; errors are printed and
	 * swallowed.
	 */
	private final void PINPadCheckSumExibir(String as_resposta_video_cliente) {
		final DalbeTorPinpad lo_compartilhada = this.io_transaction_manager.io_client.PinpadGet();
		try{
			VBI.Trace("PP_Display 1");
			lo_compartilhada.PP_DisplayEx(as_resposta_video_cliente);
			VBI.Trace("PP_Display 2");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	private final boolean WindowProgressFinalizar() {
		boolean lb_cancelar_operacao = this.io_transaction_manager.io_wn_progress.Cancel();
		this.io_transaction_manager.io_wn_progress.WindowClose();
		return lb_cancelar_operacao;
	}
	@Override
	protected boolean TransacaoFluxoFinalizar() {
		// Calls the base version with false only when the processing window exists and is in state
		// 0 or 1, and always reports true.
		if(
			this.io_transaction_manager.io_wn_processar != null
			&&
			(
				this.io_transaction_manager.io_wn_processar.EstadoAtualGet() == 1
				||
				this.io_transaction_manager.io_wn_processar.EstadoAtualGet() == 0
			)
		){
			super.TransacaoFluxoFinalizar(false);
		}
		return true;
	}

	@Override
	public final boolean isCollect() {
		
		// Collects only when the card transaction's entry mode, current or original, is the text
		// "Código de Barras".
		if(this.ParametersGet().TransacaoCartaoGet() != null && ("Código de Barras".equals(this.ParametersGet().TransacaoCartaoGet().is_entrada) || "Código de Barras".equals(this.ParametersGet().TransacaoCartaoGet().is_entrada_original))){
			return true;
		}
		
		return false;
	}

}
