package lib.version;

import image.VBIImage;

import java.awt.CardLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JEditorPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

import lib.VBIMain;
import lib.VeSUtil;
import lib.database.VeSDatabase;
import lib.database.VeSDatabaseSqlException;
import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSCheckBox;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPanel;
import lib.graphic.VeSTextField;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowChild;
import lib.graphic.window.VeSWindowException;
import lib.type.VeSString;

/**
 * Classe para atualização de versão do sistema por meio de banco de dados<br>
 * Essa classe fará o processo:
 * <ul>
 * <li> controle da versão da aplicação</li>
 * <li> atualização da versão</li>
 * <li> log das atualizações</li>
 * </ul>
 */
public abstract class VBIVersionDatabaseUpdate extends VeSWindowChild {
  // botões
  /** Botão default */
  private static final String NEXT = "Próximo >";
  /** Botão default */
  private static final String PREVIOUS = "< Anterior";
  /** Botão default */
  private static final String CONTRACT = "Contrato";
  /** botão default */
  private static final String UPDATE = "Atualizar";
  
  // objeto(item) para controle de colunas da tabela do parâmetro arquivo
  /** posição do object(item) para controle da versão da aplicação */
  protected static final int VERSION_POSITION = 0;
  /** posição do object(item) para controle do código do banco de dados da aplicação */
  protected static final int DATABASE_CODE_POSITION = 1;
  
  // aliases
  /** alias de substituição do usuário de um banco de dados */
  private static final String APPLICATION_USER = "&Schema";
  /** alias de substituição da versão de uma aplicação substituição*/
  private static final String APPLICATION_VERSION = "&Version";
  
  // campos de dados
  /** Texto de contrato de atualização */
  private final String is_contract;
  /** Lista de usuário para controlar atualização*/
  private final String[] is_users;
  /** Banco de dados de A aplicação onde se fará o controle de versão */
  private final VeSDatabase io_database_application;
  /** banco de dados que será atualizado*/
  private VeSDatabase io_database_to_update;
  
  // interface gráfica
  /** Painel principal: será usado para alternar entre os dois paineis contrato e upgrade */
  private final VeSPanel io_pnl_principal;
  /** painel de exibição do contrato de atualização */
  private VeSPanel io_pnl_contract;
  /** painel de atualização de versão */
  private VeSPanel io_pnl_update;
  /** campo para exibição da versão atual do banco de dados de controle */
  private VeSTextField io_txf_current_version;
  /** combo para exibição das atualizações */
  private VeSComboBox io_cbx_update_version;
  /** checkbox para confirmação do contrato firmado*/
  private VeSCheckBox io_ckx_confirmation;
  /** Barra de progresso para controle da atualização de código */
  private JProgressBar io_pbr_major_update;
  /** Barra de progresso para controle do a atualização execução do arquivo de versão dentro de um registro banco de dados */
  private JProgressBar io_pbr_upgrade_auxiliary;
  /** Runnable para controle da barra de progresso principal*/
  private Runnable io_rnb_ongoing_primary;
  /** Runnable para controle da barra de progresso auxiliar*/
  private Runnable io_rnb_ongoing_auxiliary;
  /** Runnable para controle de atualização da versão atual*/
  private Runnable io_rnb_version;
  /** retangulo para carga de tamanho da barra de progresso principal */
  private Rectangle io_rct_ongoing_primary;
  /** retangulo para carga de tamanho da barra de progresso auxiliar */
  private Rectangle io_rct_ongoing_auxiliary;
  /** retangulo para carga de tamanho do campo de versão atual */
  private Rectangle io_rct_version;
  /** botão padrão para avanço e recuo entre painéis */
  private VeSButton io_btn_default;
  /** botão para executar atualização */
  private VeSButton io_btn_update;

  // controle de atualização
  /** versão em processamento na atualização */
  private String is_current_version = null;
  /** lista de versão disponíveis para atualização
   * obs: objeto criado de acordo com param: io_obj_valor_parametro */
  private String[] is_update = null;
  /** objeto de versão de atualização */
  private VBIVersionUpdate[] io_version_update;
  /** lista de object(valor) do parâmetro arquivo que controlará a atualização */
  private Object[] io_obj_valor_parametro = null;
  /** array de {@link Class}, contendo classes com conteúdo para atualização da versão */
  private Class<VBIVersionUpdate>[] io_class_update;
  
  /**
   * Construtor: montará lista de chamada a classe de atualização contendo base db de controle de versão
   * @param as_contract - texto contendo formato html do contrato de atualização
   * @param as_users - usuários autorizados a realizar a atualização
   * @param ao_database_application - banco de dados de A aplicação onde se fará o controle de versão
   * @param ao_class_update - array de {@link Class}, contendo classes com conteúdo para atualização da versão
   */
  public VBIVersionDatabaseUpdate(String as_contract, String[] as_users, VeSDatabase ao_database_application, Class<VBIVersionUpdate>[] ao_class_update) {
    super("Atualização do Sistema", 5, 5, 500, 300, true, true, false, true);
    is_contract            = as_contract;
    is_users               = as_users;
    io_database_application = ao_database_application;
    io_class_update        = ao_class_update;
    // This must run before the panels are built, because UpdatePanel() reads the current version
    // from this array.
    io_obj_valor_parametro = VersionAndDatabaseCodeApplication();

    io_pnl_principal               = new VeSPanel();
    io_pnl_principal.setLayout(new CardLayout());
    io_pnl_principal.setBounds(5,10,500,220);

    io_btn_default = new VeSButton(380,235,100,25,NEXT,null,new AbstractAction() {
      @Override public void actionPerformed(ActionEvent ao_event) {
        // The contract card is checked to decide which way to flip. The button text is then set to
        // show the direction of the next click.
        if (io_pnl_principal.getComponents()[io_pnl_principal.getComponentZOrder(io_pnl_contract)].isShowing() == true) {
          ((CardLayout) io_pnl_principal.getLayout()).show(io_pnl_principal, UPDATE);
          io_btn_default.setText(PREVIOUS);
        } else {
          ((CardLayout) io_pnl_principal.getLayout()).show(io_pnl_principal, CONTRACT);
          io_btn_default.setText(NEXT);
        }
      }});
    // The button stays disabled until the contract checkbox is ticked, so the update card cannot
    // be reached first.
    io_btn_default.setEnabled(false);
    
    getContentPane().add(ContractPanel());
    getContentPane().add(UpdatePanel());
    getContentPane().add(io_btn_default);
    getContentPane().repaint();

    // When there are no pending updates the checkbox is disabled, so the user cannot move on to
    // the update card.
    io_ckx_confirmation.setEnabled(io_cbx_update_version.isEnabled());    
  }

  /** <i>Instance Method</i><br>
   * Carga do painel contendo o contrato firmado
   * @return Componente de outro contendo o contrato de firma de atualização
   */
  private final VeSPanel ContractPanel() {
    io_pnl_contract = new VeSPanel();
    io_pnl_contract.add(new JScrollPane(new JEditorPane() {{setContentType("text/html"); setEditable(false); setText(is_contract);}}) {{setBounds(5,5,470,195);}});
    io_ckx_confirmation = new VeSCheckBox();
    io_ckx_confirmation.setBounds(5,205,245,13);
    io_ckx_confirmation.setText("Li e executei os procedimentos acima");    
    io_ckx_confirmation.addActionListener(new AbstractAction(){@Override public void actionPerformed(ActionEvent ao_event) {
          io_btn_default.setEnabled(io_ckx_confirmation.isSelected());}});
    io_pnl_contract.add(io_ckx_confirmation);
    io_pnl_principal.add(io_pnl_contract, CONTRACT);
    
    return io_pnl_principal;
  }

  /** <i>Instance Method</i><br>
   * criação de painel de atualização
   * @return Componente de outro contendo os elementos para atualização do banco de dados
   */
  private final VeSPanel UpdatePanel() {
    io_pnl_update = new VeSPanel();
    io_pnl_update.add(new VeSLabel(5,5  ,100,25,"Versão atual"));
    io_txf_current_version = new VeSTextField(5,25,100,25,io_obj_valor_parametro[VERSION_POSITION].toString());
    io_txf_current_version.setBackground(getContentPane().getBackground());
    io_txf_current_version.setHorizontalAlignment(VeSTextField.CENTER);
    io_txf_current_version.setEditable(false);
    io_pnl_update.add(io_txf_current_version);

    // The rectangle is copied and moved to the origin because paintImmediately expects coordinates
    // local to the component. The same is done for both progress bars.
    io_rct_version = io_txf_current_version.getBounds();
    io_rct_version.x = 0;
    io_rct_version.y = 0;
    io_rnb_version = new Runnable() {@Override public void run() {
      io_txf_current_version.setText(is_current_version);
    }};

    io_pnl_update.add(new VeSLabel(375,5,100,25,"Atualizações"));
    io_cbx_update_version = new VeSComboBox();
    io_cbx_update_version.setBounds(375,25,100,25);
    io_pnl_update.add(io_cbx_update_version);

    VersionUpdateAvailable();
    io_cbx_update_version.setEnabled(is_update != null);
    
    io_pbr_upgrade_auxiliary = new JProgressBar(0,100);
    io_pbr_upgrade_auxiliary.setBounds(5,65,470,15);
    io_pbr_upgrade_auxiliary.setForeground(VeSGui.COR_VERDE_ESCURO);
    io_pbr_upgrade_auxiliary.setStringPainted(true);
    io_pbr_upgrade_auxiliary.setValue(0);
    io_pbr_upgrade_auxiliary.setMinimum(0);
    io_pnl_update.add(io_pbr_upgrade_auxiliary);
    
    io_rct_ongoing_auxiliary = io_pbr_upgrade_auxiliary.getBounds();
    io_rct_ongoing_auxiliary.x = 0;
    io_rct_ongoing_auxiliary.y = 0;
    io_rnb_ongoing_auxiliary = new Runnable() {@Override public void run() {
      io_pbr_upgrade_auxiliary.setValue(io_pbr_upgrade_auxiliary.getValue()+1);
    }};
    
    io_pbr_major_update = new JProgressBar(0,100);
    io_pbr_major_update.setBounds(5,85,470,25);
    io_pbr_major_update.setStringPainted(true);
    io_pbr_major_update.setValue(0);
    io_pbr_major_update.setMinimum(0);
    io_pnl_update.add(io_pbr_major_update);
    
    io_rct_ongoing_primary = io_pbr_major_update.getBounds();
    io_rct_ongoing_primary.x = 0;
    io_rct_ongoing_primary.y = 0;
    io_rnb_ongoing_primary = new Runnable() {@Override public void run() {
      io_pbr_major_update.setValue(io_pbr_major_update.getValue()+1);
    }};

    io_btn_update = new VeSButton(375,185,100,25,UPDATE,VBIImage.confirmar_16x16,null);
    io_btn_update.setEnabled(is_update != null);
    io_btn_update.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent ao_event) {
      if (io_cbx_update_version.getSelectedIndex() >= 0) {
        int ln_1;
        // Only connection users listed in is_users may run the update, matched without regard to
        // case. The loop index reaching the array length means no match was found.
        for (ln_1=0;ln_1<is_users.length;ln_1++) {
          if (io_database_application.ConnectionGet().is_user.equalsIgnoreCase(is_users[ln_1])) {
            break;
          }
        }
        if (ln_1<is_users.length) {
          // The update refuses to start while the database code entry is null. After that, the
          // user must confirm that a backup was made.
          if (io_obj_valor_parametro[DATABASE_CODE_POSITION] != null) {
            if (VBIWindowMessage.Show(null, "O backup da base de dados foi executado com sucesso ?", 0, VBIWindowMessage.YES_NO_OPTIONS, VBIWindowMessage.NO_OPTION) == VBIWindowMessage.YES_OPTION) {
              SQLCommandProcess();
            }
          } else {
            VBIWindowMessage.ErrorShow("Antes de fazer a atualização insira o \"Código\" do banco de dados");
          }
        } else {
          VBIWindowMessage.ErrorShow("Usuário (" + io_database_application.ConnectionGet().is_user + ") sem permissão para realizar a atualização");
        }
      } else {
        VBIWindowMessage.ErrorShow("Não existem atualizações a serem feitas");
      }
    }});
    io_pnl_update.add(io_btn_update);
    io_pnl_principal.add(io_pnl_update,UPDATE);
    
    return io_pnl_principal;
  }

  /**
   * Procedimento para listar versões não atualizadas
   */
  @SuppressWarnings("unchecked")
  private final void VersionUpdateAvailable() {
    try {
      is_update = null;
      if (io_class_update.length > 0) {
        // The last class in the array is taken as the newest version. If it is not newer than the
        // current one, nothing is listed, so io_class_update must be in ascending version order.
        if (new VBIVersion(io_class_update[io_class_update.length-1].newInstance().is_version).compareTo(new VBIVersion(io_obj_valor_parametro[VERSION_POSITION].toString())) > 0) {
          VBIVersionUpdate[] lo_atualizacao = new VBIVersionUpdate[io_class_update.length];
          is_update = new String[io_class_update.length];
          io_version_update = new VBIVersionUpdate[io_class_update.length];
          // Versions not newer than the current one leave null slots, which ArrayNullRemove drops.
          // The combo index then lines up with io_version_update.
          for (int ln_1=0;ln_1<io_class_update.length;ln_1++) {
            lo_atualizacao[ln_1] = io_class_update[ln_1].newInstance();
            if (new VBIVersion(lo_atualizacao[ln_1].is_version).compareTo(new VBIVersion(io_obj_valor_parametro[VERSION_POSITION].toString())) > 0) {
              is_update[ln_1] = lo_atualizacao[ln_1].is_version;
              io_version_update[ln_1] = lo_atualizacao[ln_1];
            }
          }
          is_update = VeSUtil.ArrayNullRemove(is_update);
          io_version_update = VeSUtil.ArrayNullRemove(io_version_update);
          io_cbx_update_version.setModel(new DefaultComboBoxModel<Object>(is_update));
        }
      }
      
    } catch (Exception ex) {
      // Failures while instantiating or comparing are shown to the user and not thrown further. In
      // that case is_update can be left null and the update controls stay disabled.
      new VeSWindowException(ex);
    }
  }

  /**
   * Calculo para definição do valor limite da barra de progresso principal
   * @return tamanho da barra de progresso principal
   */
  private final int TotalCommandCalculate() {
    int ln_total_comandos = 0;
    
    // The combo lists pending versions in ascending order, taken from the tail of io_class_update.
    // Choosing index k means every version from 0 through k is applied in sequence. For example,
    // selecting index 2 where the versions have 3, 5 and 4 commands gives a maximum of 12.
    for (int ln_1=0; ln_1 < io_cbx_update_version.getSelectedIndex()+1;ln_1++) { 
      ln_total_comandos += io_version_update[ln_1].io_sql_command.length;
    }
    
    return ln_total_comandos;
  }
  
  /**
   * Controle e processo de atualização de versão
   */
  private final void SQLCommandProcess() {
    // The main bar counts individual commands across all versions being applied, not whole
    // versions. It grows by one for each command in ProgressBarControl(), including commands that
    // are skipped because their text is empty.
    io_pbr_major_update.setMaximum(TotalCommandCalculate());
    int ln_ocorrencia = 0;
    String ls_version_processing = "";
    String ls_excecao_atualizacao = "";
    try {
      // Versions are applied in order from the oldest pending one up to the selected one. The loop
      // stops before running anything for a version newer than the running executables.
      for (int ln_1=0; ln_1 < io_cbx_update_version.getSelectedIndex()+1;ln_1++) {
        if(VBIMain.ApplicationVersionGet().compareTo(new VBIVersion(io_version_update[ln_1].is_version)) < 0) {
          throw new Exception("Esta versão não condiz com a versão dos executáveis.\nAtualização interrompida.");
        }
        SQLExecute('W',"Início da atualização da versão "+io_version_update[ln_1].is_version);
        // Recording this before the connection is created keeps the failure messages naming the
        // version in progress. The field also feeds the version text shown through
        // ProgressVersionControl().
        ls_version_processing = is_current_version = io_version_update[ln_1].is_version;
        // criação da nova conexão
        DatabaseNewConnectionCreate(io_version_update[ln_1].is_version);
        ls_excecao_atualizacao += "Atualizando para a versão "+ls_version_processing+"\n"+"\n";
        
        ProgressVersionControl();
        io_pbr_upgrade_auxiliary.setValue(0);
        io_pbr_upgrade_auxiliary.setMaximum(io_version_update[ln_1].io_sql_command.length);

        for (int ln_2=0;ln_2 < io_version_update[ln_1].io_sql_command.length;ln_2++) {
          ln_ocorrencia = ln_2;
          // Each command row is either one element {sql}, run so that any failure aborts the whole
          // update, or two elements {Boolean abort, sql}. A row of length 2 with a false flag only
          // logs its failure and the loop goes on.
          String ls_sql = (String) (io_version_update[ln_1].io_sql_command[ln_2].length == 2 ? io_version_update[ln_1].io_sql_command[ln_2][1] : io_version_update[ln_1].io_sql_command[ln_2][0]);
          // The Boolean cast throws ClassCastException when element 0 of a two-element row is not
          // a Boolean. That exception is caught by the generic Exception handler, so the update is
          // rolled back without the SQL failure log.
          Boolean lb_abortar_atualizacao = (io_version_update[ln_1].io_sql_command[ln_2].length==1 || (io_version_update[ln_1].io_sql_command[ln_2].length==2 && (Boolean)io_version_update[ln_1].io_sql_command[ln_2][0]));
          if (ls_sql != null && !ls_sql.isEmpty()) {
            try {
              SqlCommandExecute(ls_sql);
            } catch (VeSDatabaseSqlException ex) {
              if (lb_abortar_atualizacao == true) {
                throw ex;
              } else {
                ls_excecao_atualizacao += "Falha na atualização da versão "+io_version_update[ln_1].is_version+"\n"+"Ocorrência: "+ln_ocorrencia+"\n"+ex.getMessage()+"\n";
                SQLExecute('E',"Falha na atualização da versão "+io_version_update[ln_1].is_version+"\n"+"\n"+"Ocorrência: "+ln_ocorrencia+"\n"+ex.getMessage());
              }
            }
          }
          ProgressBarControl();
        }
      SQLExecute('W',"Fim da atualização da versão "+io_version_update[ln_1].is_version);
      }
      // The special procedures, the stored version update and the commit all happen once, after
      // every selected version has run. A failure anywhere before the commit rolls back the whole
      // batch, not just the last version.
      SpecialVersionExecute();
      VersionUpdate(ls_version_processing,io_obj_valor_parametro[VERSION_POSITION].toString());
      // The in-memory version is changed only after VersionUpdate() succeeds. This keeps the later
      // VersionUpdateAvailable() comparison and the log footer consistent with what was stored.
      io_obj_valor_parametro[VERSION_POSITION] = ls_version_processing; // atualiza a versão atual
      io_database_to_update.Commit();

      VBIWindowMessage.InformationShow(null, "Sistema atualizado.\nConferir em FERRAMENTA->MENSAGEM se a atualização foi realizada com sucesso.", false);
      io_txf_current_version.setText(io_cbx_update_version.getSelectedItem().toString());
      
      // The pending list is rebuilt against the new current version, so versions already applied
      // drop out of the combo. is_update is null when nothing remains, and the controls are then
      // disabled.
      VersionUpdateAvailable();
      io_cbx_update_version.setModel(is_update != null ? new DefaultComboBoxModel<Object>(is_update) : new DefaultComboBoxModel<Object>());
      io_pbr_major_update.setValue(0);
      io_pbr_upgrade_auxiliary.setValue(0);
      io_cbx_update_version.setEnabled(is_update != null);
      io_btn_update.setEnabled(is_update != null);

    } catch (VeSDatabaseSqlException ex) {
      if (io_database_to_update != null) {
        io_database_to_update.Rollback();
      }
      ls_excecao_atualizacao += "Falha na atualização da versão "+ls_version_processing+" "+"\n"+"Ocorrência: "+ln_ocorrencia+"\n"+ex.getMessage()+"\n";
      SQLExecute('E',"Falha na atualização da versão "+ls_version_processing+" "+"\n"+"\n"+"Ocorrência: "+ln_ocorrencia+"\n"+ex.getMessage());
      VBIWindowMessage.ErrorShow("Falha na atualização da versão "+ls_version_processing+"\n" + (ex.getMessage() != null ? ex.getMessage() : ""));
      io_pbr_major_update.setValue(0);
      io_pbr_upgrade_auxiliary.setValue(0);
    } catch (Exception ex) {
      if (io_database_to_update != null) {
        io_database_to_update.Rollback();
      }
      new VeSWindowException(ex);
    }
    
    // The log file is written whether the update succeeded or failed. Its name carries the
    // database timestamp, so each run writes a separate file, and accents are stripped from the
    // text.
    try {
      VBIFile.ObjectToFile(VBIMain.ApplicationNameGet()+"_Atualizacao_"+io_database_application.TimestampGet().toString("yyyyMMddHHmmss")+".log",VeSString.AcentoTirar(ls_excecao_atualizacao+"Versão atual: "+io_obj_valor_parametro[VERSION_POSITION]));
    } catch (Exception ex1) {
      ex1.printStackTrace();
    }
  }

  /**
   * Verificação do tipo de sentença SQL a ser executada
   * @param as_sql - sql que vai ser verificado para execução
   */
  public final void SqlCommandExecute(String as_sql) throws VeSDatabaseSqlException {
    String ls_command = AliasReplace(as_sql);
    // The command type is read from the raw text before aliases are replaced, and only from its
    // first six characters after trimming. A statement shorter than six characters, or one that
    // starts with a comment or a WITH clause, falls through to Other().
    String ls_type = as_sql.trim().length()>=6 ? as_sql.trim().substring(0,6).toLowerCase() : null;
    if ("select".equals(ls_type)) {
      io_database_to_update.select(ls_command);
    } else if ("insert".equals(ls_type)) {
      io_database_to_update.Insert(ls_command);
    } else if ("update".equals(ls_type)) {
      io_database_to_update.Update(ls_command);
    } else if ("delete".equals(ls_type)) {
      io_database_to_update.Delete(ls_command);
    } else {
      io_database_to_update.Other(ls_command);
    }
  }

  /**
   * Alias de substituição de expressões padrão em sentenças SQL
   * @param as_sql - sentença padrão SQL para substituição
   * @return SQL substituído
   */
  protected String AliasReplace(String as_sql) {
    // "&Schema" becomes the user name, and a dot after it still separates the user name from the
    // table name.
    return as_sql.replace(APPLICATION_USER, VBIMain.UserGet())
                 .replace(APPLICATION_VERSION, ApplicationNewVersionGet());
  }
  
  /**
   * Retorna a versão da Aplicação para uma nova atualização
   * @return String - versão da atualização
   */
  public final String ApplicationNewVersionGet() {
    // The version is read from the current combo selection at every call. When the selection is
    // empty this throws NullPointerException, because getSelectedItem() returns null.
    return io_cbx_update_version.getSelectedItem().toString();
  }
 
  /**
   * procedimento para controle da barra de progresso
   */
  private final void ProgressBarControl() {
    io_rnb_ongoing_auxiliary.run();
    // The bars and the version field are painted immediately because the update runs on the event
    // thread. Without this, the screen would not refresh until the whole run is over.
    io_pbr_upgrade_auxiliary.paintImmediately(io_rct_ongoing_auxiliary);

    io_rnb_ongoing_primary.run();
    io_pbr_major_update.paintImmediately(io_rct_ongoing_primary);
  }

  /**
   * procedimento para controle da versão atual
   */
  private final void ProgressVersionControl() {
    io_rnb_version.run();
    io_txf_current_version.paintImmediately(io_rct_version);
  }
  
  //    EVENT    //    MANAGER    //
  /**
   * Recuperação do banco de dados
   * @return Banco de dados a ser atualizado
   */
  protected final VeSDatabase DatabaseUpdateGet() {
    return io_database_to_update;
  }  
  
  /**
   * Controle de banco de dados de A aplicação
   * @param ao_database_to_update o banco de dados de A aplicação
   */
  protected final void DatabaseUpdateSet(VeSDatabase ao_database_to_update) {
    io_database_to_update = ao_database_to_update;
  }

  /**
   * Disconnect the <i>database</i> to update when the window is closing
   */
  @Override public final void dispose() {
    // The connection made for the update is closed here. A failure to close is only printed, so
    // the window still closes.
    if (io_database_to_update != null) {
      try {
        io_database_to_update.Disconnect();        
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    super.dispose();
  }
  
  /**
   * Conexão com o database
   */
  protected abstract void DatabaseNewConnectionCreate(String as_version) throws Exception;
  
  /**
   * Execução dos procedimentos de uma versão padrão no parâmetro arquivo relativos a atualização 
   */
  protected abstract void SpecialVersionExecute();
  
  /**
   * Resultado de versão padrão componentes(tela e banco de dados) para registro de log 
   */
  protected abstract void SQLExecute(Character ac_type, String as_message);
  
  /**
   * Lista de componentes para controle de atualização por versão
   * @return Object[] - Lista de itens para controle da atualização do sistema, por meio de versão
   */
  protected abstract Object[] VersionAndDatabaseCodeApplication();

  /**
   * Atualiza a versão do arquivo(aplicação), opcional
   * @param as_version_new - nova versão
   * @param as_version_current - versão atual
   */
  protected abstract void VersionUpdate(String as_version_new, String as_version_current) throws VeSDatabaseSqlException;  
  
}
