/*
 * Shows the client's twelve transaction shortcuts as buttons on a scrollable panel, usable by
 * mouse and by the keys F1 to F12. The constructor builds every button with an action listener
 * taken from the client's transaction interaction object, but the panel first shows only a picture
 * label. EnableSet later adds the buttons, enabled or not, and when enabling it removes the
 * picture and binds the function keys. Each key maps through the panel's InputMap and ActionMap to
 * a ButtonAction, which holds a button field's name, finds that field by reflection and clicks the
 * button, so a key press runs the same listener as a click. The action names, map keys and field
 * names must therefore stay identical.
 */
package dalbetor.client.graphic;

import image.VBIImage;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

import lib.graphic.VeSButton;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPanel;

public final class VSPagueClientShortCut extends JScrollPane
{
    /**
     * Created in CreateComponents. ButtonAction looks these names up as text, so renaming a field
     * breaks its function key unless the matching strings are renamed too.
     */
    private VeSButton nn_btn_cartao_vender,
                      nn_btn_cartao_sacar,
                      nn_btn_preautorizacao_solicitar,
                      nn_btn_preautorizacao_capturar,

                      nn_btn_administracao_cancelar,
                      nn_btn_administracao_reimprimir,
                      nn_btn_administracao_pendente,
                      nn_btn_administracao_extrato,

                      nn_btn_cheque_consultar,
                      nn_btn_conta_pagar,
                      nn_btn_telefone_recarregar,
                      nn_btn_cartao_consultar_financiado;

    /**
     * Built when the object is created, before any button exists; each action holds only a field
     * name and resolves the button when the key is pressed.
     */
    private final ButtonAction nn_acao_vender                          = new ButtonAction("nn_btn_cartao_vender");
    private final ButtonAction nn_acao_sacar                           = new ButtonAction("nn_btn_cartao_sacar");
    private final ButtonAction nn_acao_preautorizacao_solicitar         = new ButtonAction("nn_btn_preautorizacao_solicitar");
    private final ButtonAction nn_acao_preautorizacao_capturar          = new ButtonAction("nn_btn_preautorizacao_capturar");
    private final ButtonAction nn_acao_administracao_cancelar           = new ButtonAction("nn_btn_administracao_cancelar");
    private final ButtonAction nn_acao_administracao_reimprimir         = new ButtonAction("nn_btn_administracao_reimprimir");
    private final ButtonAction nn_acao_administracao_pendente           = new ButtonAction("nn_btn_administracao_pendente");
    private final ButtonAction nn_acao_administracao_extrato            = new ButtonAction("nn_btn_administracao_extrato");
    private final ButtonAction nn_acao_cheque_consultar                 = new ButtonAction("nn_btn_cheque_consultar");
    private final ButtonAction nn_acao_conta_pagar                      = new ButtonAction("nn_btn_conta_pagar");
    private final ButtonAction nn_acao_telefone_recarregar              = new ButtonAction("nn_btn_telefone_recarregar");
    /**
     * The field name breaks the nn_acao_ pattern, but its text still names the F12 button field,
     * which is what the lookup uses.
     */
    private final ButtonAction nn_cartao_consultar_financiado           = new ButtonAction("nn_btn_cartao_consultar_financiado");

    /**
     * Uses absolute positions. It holds the picture label until enabling, and the buttons once
     * EnableSet has run.
     */
    private VeSPanel          ln_painel;
    /**
     * CreateComponents replaces it with a label that carries the panel image.
     */
    private VeSLabel     lo_lbl_painel      = new VeSLabel("");
    /**
     * Buttons in F1 to F12 order; EnableSet adds them to the panel from this list.
     */
    private ArrayList<VeSButton> io_arl_botao = new ArrayList<VeSButton>();

    /**
     * Provides the toolbar hidden here and the action listeners for the buttons.
     */
    private DalbeTorClient    io_client;

    /**
     * Shortcut panel.
     *
     * @param ao_client
     */
    public VSPagueClientShortCut(final DalbeTorClient ao_client)
    {
        // The client must be stored before CreateComponents runs, since building the buttons reads
        // its toolbar and its transaction interaction.
        super();

        /**
         * Loading account.
         */
        this.io_client = ao_client;

        /**
         * Define the panel.
         */
        this.CreateComponents();

        /**
         * Lowered bevel border.
         */
        this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    }

    /**
     * CreateComponents.
     */
    final public void CreateComponents()
    {
        /**
         * Hide toolbar atalhos.
         */
        this.io_client.ToolbarGet().setVisible(false);

        // Each call makes a new list, so running CreateComponents again drops the earlier buttons,
        // and EnableSet no longer sees them.
        this.io_arl_botao = new ArrayList<VeSButton>();

        /**
         * Panel.
         */
        this.ln_painel = new VeSPanel();
        // With a null layout nothing is placed unless it gets explicit coordinates, which the
        // buttons and the label receive below.
        this.ln_painel.setLayout(null);
        // The 470 by 260 preferred size covers the 470 pixel span of the fourth column
        // (380 plus 90), so the scroll pane scrolls to show it.
        this.ln_painel.setPreferredSize(new Dimension(470, 260));

        /**
         * Button 1.
         */
        this.nn_btn_cartao_vender                   = new VeSButton(  5, 5, 90, 80, "<html><p align=CENTER><b>F1</b><br>Vender</p></html>"                            , null, this.io_client.TransactionInteractionGet().io_al_card_sell_request                       );
        // Grid used by all twelve buttons: columns at x 5, 130, 255 and 380, rows at y 5, 90 and
        // 175, each 90 by 80. F1 takes the top left cell, and the third row ends at 255, inside
        // the 260 height.
        this.nn_btn_cartao_vender.setToolTipText              ("Cartão Vender"                 );
        // The order of adding sets the order used by EnableSet and ShortCutButtonsGet; buttons are
        // not put on the panel yet.
        this.io_arl_botao.add                               (this.nn_btn_cartao_vender                   );

        /**
         * Button 2.
         */
        this.nn_btn_cartao_sacar                    = new VeSButton(130, 5, 90, 80, "<html><p align=CENTER><b>F2</b><br>Sacar</p></html>"                             , null, this.io_client.TransactionInteractionGet().io_al_card_cash_request                       );
        this.nn_btn_cartao_sacar.setToolTipText               ("Cartão Sacar"                  );
        // F2 sits in the second column, 125 pixels right of F1.
        this.io_arl_botao.add                               (this.nn_btn_cartao_sacar                    );

        /**
         * Button 3.
         */
        this.nn_btn_preautorizacao_solicitar        = new VeSButton(255, 5, 90, 80, "<html><p align=CENTER><b>F3</b><br>Pré-Autorização Solicitar</p></html>"    , null, this.io_client.TransactionInteractionGet().io_al_card_pre_authorize_request               );
        this.nn_btn_preautorizacao_solicitar.setToolTipText   ("Pré-Autorização Solicitar"     );
        this.io_arl_botao.add                               (this.nn_btn_preautorizacao_solicitar        );

        /**
         * Button 4.
         */
        this.nn_btn_preautorizacao_capturar         = new VeSButton(380, 5, 90, 80, "<html><p align=CENTER><b>F4</b><br>Pré-Autorização Capturar</p></html>"     , null, this.io_client.TransactionInteractionGet().io_al_card_capture_pre_authorize_request      );
        this.nn_btn_preautorizacao_capturar.setToolTipText    ("Pré-Autorização Capturar"      );
        this.io_arl_botao.add                               (this.nn_btn_preautorizacao_capturar         );

        /**
         * Button 5.
         */
        this.nn_btn_administracao_cancelar          = new VeSButton(  5, 90, 90, 80,"<html><p align=CENTER><b>F5</b><br>Transação Cancelar</p></html>"           , null, this.io_client.TransactionInteractionGet().io_al_administration_cancel_request           );
        // The second row, at y 90, holds F5 to F8.
        this.nn_btn_administracao_cancelar.setToolTipText     ("Administração Cancelar"        );
        this.io_arl_botao.add                               (this.nn_btn_administracao_cancelar          );

        /**
         * Button 6.
         */
        this.nn_btn_administracao_reimprimir        = new VeSButton(130, 90, 90, 80,"<html><p align=CENTER><b>F6</b><br>Reimprimir</p></html>"                       , null, this.io_client.TransactionInteractionGet().io_al_administration_voucher_reprint          );
        this.nn_btn_administracao_reimprimir.setToolTipText   ("Administração Reimprimir"      );
        this.io_arl_botao.add                               (this.nn_btn_administracao_reimprimir        );

        /**
         * Button 7.
         */
        this.nn_btn_administracao_pendente          = new VeSButton(255, 90, 90, 80,"<html><p align=CENTER><b>F7</b><br>Transações Pendentes</p></html>"           , null, this.io_client.TransactionInteractionGet().io_al_administration_pending_request          );
        this.nn_btn_administracao_pendente.setToolTipText     ("Administração Pendente"        );
        this.io_arl_botao.add                               (this.nn_btn_administracao_pendente          );

        /**
         * Button 8.
         */
        this.nn_btn_administracao_extrato           = new VeSButton(380, 90, 90, 80,"<html><p align=CENTER><b>F8</b><br>Retirar Extrato</p></html>"                 , null, this.io_client.TransactionInteractionGet().io_al_administration_extract_request           );
        this.nn_btn_administracao_extrato.setToolTipText      ("Administração Extrato"         );
        this.io_arl_botao.add                               (this.nn_btn_administracao_extrato           );

        /**
         * Button 9.
         */
        this.nn_btn_cheque_consultar                = new VeSButton(  5, 175, 90, 80,"<html><p align=CENTER><b>F9</b><br>Cheque Consultar</p></html>"           , null, this.io_client.TransactionInteractionGet().io_al_cheque_consultar           );
        // The third row, at y 175, holds F9 to F12.
        this.nn_btn_cheque_consultar.setToolTipText ("Cheque Consultar"              );
        this.io_arl_botao.add                       (this.nn_btn_cheque_consultar                );

        /**
         * Button 10.
         */
        this.nn_btn_conta_pagar                     = new VeSButton(130, 175, 90, 80,"<html><p align=CENTER><b>F10</b><br>Conta Pagar</p></html>"               , null, this.io_client.TransactionInteractionGet().io_al_conta_pagar           );
        this.nn_btn_conta_pagar.setToolTipText      ("Conta Pagar"                   );
        this.io_arl_botao.add                       (this.nn_btn_conta_pagar                    );

        /**
         * Button 11.
         */
        this.nn_btn_telefone_recarregar             = new VeSButton(255, 175, 90, 80,"<html><p align=CENTER><b>F11</b><br>Telefone Recarregar</p></html>"      , null, this.io_client.TransactionInteractionGet().io_al_phone_request           );
        this.nn_btn_telefone_recarregar.setToolTipText("Telefone Recarregar"         );
        this.io_arl_botao.add                       (this.nn_btn_telefone_recarregar            );

        /**
         * Button 12.
         */
        this.nn_btn_cartao_consultar_financiado     = new VeSButton(380, 175, 90, 80,"<html><p align=CENTER><b>F12</b><br>Cartão Consultar</p></html>"   , null, this.io_client.TransactionInteractionGet().io_al_card_financed_consult_request           );
        // Last button in the list; its F12 binding looks up this field by name.
        this.nn_btn_cartao_consultar_financiado.setToolTipText("Cartão Consultar Financiado");
        this.io_arl_botao.add                       (this.nn_btn_cartao_consultar_financiado    );

        /**
         * Default.
         */
        this.lo_lbl_painel = new VeSLabel("");
        // Covers the panel from (2, 5) at 520 by 250 until enabling removes it.
        this.lo_lbl_painel.setBounds(2, 5, 520, 250);
        // The image VBIImage.V$Pague is what the panel shows before the buttons are enabled.
        this.lo_lbl_painel.setIcon  (VBIImage.V$Pague);
        this.ln_painel.add          (this.lo_lbl_painel);

        // Makes the panel the scroll pane's content. With no layout manager, the panel's 470 by
        // 260 preferred size decides when scroll bars appear.
        this.setViewportView(this.ln_painel);
        this.repaint        (                          );
    }

    /**
     * EnableSet : Enable or disable the shortcut buttons.
     *
     * @param ab_enable
     */
    public void EnableSet(final boolean ab_enable)
    {
        /**
         * Willing to enable.
         *
         */
        if (ab_enable)
        {
            /**
             * Remove the default image and bind the function keys.
             */
             this.ln_painel.remove(this.lo_lbl_painel);
             // Binding again on each enabling call replaces the same twelve entries, so repeated
             // calls add no extra bindings. Removing the label once it is already gone has no
             // effect.
             this.KeyExec         (this.ln_painel    );
        }

        /**
         * Set the state of the buttons and add them to the panel.
         */
        for (int ln_component = 0; ln_component < this.io_arl_botao.size(); ln_component++)
        {
            // Buttons are added on both enabling and disabling, so a false call also puts them on
            // the panel, in their disabled state.
            final VeSButton lo_btn_component = this.io_arl_botao.get(ln_component);

            lo_btn_component.setEnabled   (ab_enable                 );
            // Takes the panel's background colour so the buttons match it.
            lo_btn_component.setBackground(this.ln_painel.getBackground());
            // Adding a button that is already on the panel first detaches it from that same
            // parent, so repeated calls still leave twelve buttons.
            this.ln_painel.add            (lo_btn_component             );
        }

        /**
         * Precautionary.
         */
         this.ln_painel.repaint();
    }

    /**
     * KeyExec : Atribui as teclas de funcao a acao.
     *
     * @param ao_pnl_shortcut
     */
    final private void KeyExec(final VeSPanel ao_pnl_shortcut)
    {
        // The ActionMap ties each text key to its ButtonAction; here the key text equals the
        // button field name that the action reuses for its lookup.
        final ActionMap lo_amp = ao_pnl_shortcut.getActionMap();
        lo_amp.put("nn_btn_cartao_vender"                   , this.nn_acao_vender                          );
        lo_amp.put("nn_btn_cartao_sacar"                    , this.nn_acao_sacar                            );
        lo_amp.put("nn_btn_preautorizacao_solicitar"        , this.nn_acao_preautorizacao_solicitar        );
        lo_amp.put("nn_btn_preautorizacao_capturar"         , this.nn_acao_preautorizacao_capturar         );
        lo_amp.put("nn_btn_administracao_cancelar"          , this.nn_acao_administracao_cancelar          );
        lo_amp.put("nn_btn_administracao_reimprimir"        , this.nn_acao_administracao_reimprimir        );
        lo_amp.put("nn_btn_administracao_pendente"          , this.nn_acao_administracao_pendente          );
        lo_amp.put("nn_btn_administracao_extrato"           , this.nn_acao_administracao_extrato           );
        lo_amp.put("nn_btn_cheque_consultar"                , this.nn_acao_cheque_consultar                 );
        lo_amp.put("nn_btn_conta_pagar"                     , this.nn_acao_conta_pagar                      );
        lo_amp.put("nn_btn_telefone_recarregar"             , this.nn_acao_telefone_recarregar              );
        lo_amp.put("nn_btn_cartao_consultar_financiado"     , this.nn_cartao_consultar_financiado           );
        ao_pnl_shortcut.setActionMap(lo_amp);

        // WHEN_IN_FOCUSED_WINDOW makes a key work whenever the window holding the panel has focus,
        // even when another component in it owns the keyboard focus.
        final InputMap lo_imp = ao_pnl_shortcut.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Each key text must equal an ActionMap key above; a mismatch leaves that key without an
        // action, and no error is raised.
        lo_imp.put(KeyStroke.getKeyStroke("F1" )            , "nn_btn_cartao_vender"            );
        lo_imp.put(KeyStroke.getKeyStroke("F2" )            , "nn_btn_cartao_sacar"                );
        lo_imp.put(KeyStroke.getKeyStroke("F3" )            , "nn_btn_preautorizacao_solicitar"    );
        lo_imp.put(KeyStroke.getKeyStroke("F4" )            , "nn_btn_preautorizacao_capturar"    );
        lo_imp.put(KeyStroke.getKeyStroke("F5" )            , "nn_btn_administracao_cancelar"    );
        lo_imp.put(KeyStroke.getKeyStroke("F6" )            , "nn_btn_administracao_reimprimir" );
        lo_imp.put(KeyStroke.getKeyStroke("F7" )            , "nn_btn_administracao_pendente"    );
        lo_imp.put(KeyStroke.getKeyStroke("F8" )            , "nn_btn_administracao_extrato"    );
        lo_imp.put(KeyStroke.getKeyStroke("F9" )            , "nn_btn_cheque_consultar"            );
        lo_imp.put(KeyStroke.getKeyStroke("F10")            , "nn_btn_conta_pagar"                );
        lo_imp.put(KeyStroke.getKeyStroke("F11")            , "nn_btn_telefone_recarregar"        );
        // F12 goes to the action stored in nn_cartao_consultar_financiado, which clicks
        // nn_btn_cartao_consultar_financiado.
        lo_imp.put(KeyStroke.getKeyStroke("F12")            , "nn_btn_cartao_consultar_financiado");
    }

    /* ************************************************************************
     *
     * Dynamic Button Listener To F1 ~ F12.
     *
     * ************************************************************************/

    private final class ButtonAction extends AbstractAction
    {
        /**
         * The name of a button field in the outer class, not a label or a command.
         */
        private String ls_key;

        /**
         * One instance is built per button, by the outer class's field initializers.
         */
        private ButtonAction(final String ao_key)
        {
            super();

            this.ls_key = ao_key;
        }

        @Override
        public void actionPerformed(final ActionEvent ao_evt)
        {
            try
            {
                // getClass() yields VSPagueClientShortCut itself because the class is final, so
                // getDeclaredField finds its private button fields. setAccessible is needed
                // because those fields are private.
                final Field    lo_field  = VSPagueClientShortCut.this.getClass().getDeclaredField(this.ls_key);
                               lo_field.setAccessible(true);
                // Reads whichever button the outer object holds now, so a button rebuilt by
                // CreateComponents is found without binding again.
                final VeSButton lo_button = (VeSButton) lo_field.get(VSPagueClientShortCut.this  );

                // doClick runs the button's action listeners as a mouse click would, so keys and
                // clicks share one path.
                lo_button.doClick();
            }
            catch(final Exception ex)
            {
                // A wrong field name, or a field that is not a VeSButton, is printed here, and the
                // key press does nothing more.
                ex.printStackTrace();
            }
        }
    }

    /**
     * ShortCutButtonsGet : Returns the shortcut buttons.
     *
     * @return
     */
    public ArrayList<VeSButton> ShortCutButtonsGet()
    {
        // Returns the field itself, the same list EnableSet walks. A later CreateComponents swaps
        // in a new list, leaving earlier callers holding the old buttons.
        return this.io_arl_botao;
    }
}
