/*
 * Abstract window that checks a declaration supply file. It builds a main frame with two exclusive
 * options (check only, or check and also create a file of conforming documents), a progress gauge,
 * a status bar and five buttons, plus modal dialogs for the multi-file question, messages and the
 * diagnostics level. A subclass supplies parteControllo, which does the check, and aggiornaGauge.
 * The Controlla button, through eseguiControllo, and a file dropped on the frame, through
 * DropListner, both set nomeFileInput and modalitaDrop before calling parteControllo. Diagnostics
 * go through visualizza, which runs Visual.main, converts the text to PDF and opens it with
 * execute.
 */
package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.PDFUtil;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.common.v5.Visual;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;

import javax.swing.JFrame;

public abstract class AControlli2026 extends JFrame
	implements ActionListener, ItemListener, MouseListener, WindowListener, Runnable {
	
	/**
	 * Read once when the class loads; execute compares the name against fixed Windows names and
	 * parses the leading number of the version.
	 */
	protected static final String OS = System.getProperty("os.name");
    protected static final String OS_VER = System.getProperty("os.version");
    /**
     * 1 enables the option that also creates the file of conforming documents; it is set by init
     * and read in the constructor, so init must run first.
     */
    protected static int pDCM = 0;
    
    /**
     * Static frame reference handed to the DropTarget constructor while the frame is built.
     */
    protected static AControlli2026 self; 
	private static final long serialVersionUID = 5701049173387106926L;

  // Esegue il comando e ne restituisce il codice di uscita (-1111 se il comando non parte)
  public static int handleExt(String np) {
      Process p = null;
      boolean ex = false;
      try {
          Runtime r = Runtime.getRuntime();
          // exec(String) splits the command on whitespace, so an argument containing spaces
          // becomes several arguments; if the process cannot start, the method returns -1111 at
          // once.
          p = r.exec(np);
          ex = true;
      } catch (Exception e) {
          ex = false;
          return -1111;
      }
      if (ex) {
          try {
              // Blocks the calling thread until the process ends, then returns its exit code.
              int exitCode = p.waitFor();
              p.destroy();
              return exitCode;
          } catch (InterruptedException e) {
          	// An interrupt while waiting is logged and reported as 0, which a caller cannot tell
          	// apart from a normal zero exit.
          	LiquidazioneLogger.error("Errore Runtime:" + e.getMessage());
              return 0;
          }
      }
      return 0;
  }
  
  // Apre il file o l'indirizzo con il programma associato (-1111 se l'apertura non riesce)
  private static int apri(String target) {
      try {
          if (!Desktop.isDesktopSupported()) {
              return -1111;
          }
          Desktop desktop = Desktop.getDesktop();
          if (target.startsWith("http://") || target.startsWith("https://")) {
              desktop.browse(new URI(target));
          } else {
              desktop.open(new File(target));
          }
          return 0;
      } catch (Exception e) {
          // Any failure, such as a missing file or no associated program, is logged and mapped to
          // -1111, the same code as an unsupported desktop.
          LiquidazioneLogger.error("Errore apertura:" + e.getMessage());
          return -1111;
      }
  }
  
  protected static void init(String [] args) {
  	UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
  	// The resource setting wins: when its dcm entry is "1" the arguments are ignored. Otherwise
  	// pDCM is 1 only for exactly one argument equal to "1": {"1"} gives 1, {"1","x"} or {} give 0.
  	if(p.getDescrizione("dcm").equals("1"))
  		pDCM = 1;
  	else {
  		pDCM = ( args.length == 1 &&  args[0].equals("1") ) ? 1 : 0;
  	}
  }
  
  protected final String ANNO = Information.ANNO_CORRENTE;
  
  /**
   * Both threads are created by parteGauge on this Runnable; only control is started there.
   */
  protected Thread barra = null;
  protected Button bChiudi;
  protected Button bChiudiMes;
  protected Button bControlla;
  protected Button bDiagnostici;
  protected Button bFornNo;
  protected Button bFornSi;
  protected Button bNoteDiVersione;
  protected Button bOKDiagn;
  protected Button bVisualizzatore;
  protected Checkbox check1;
  protected Checkbox check2;
  protected Checkbox check3;
  protected Checkbox checkAncheDCM;
  protected CheckboxGroup checkGroup = new CheckboxGroup();
  protected CheckboxGroup checkGroupDiagn = new CheckboxGroup();
  protected Checkbox checkSoloControllo;
  /**
   * Appended to the release-notes file name in actionPerformed; while it is empty the name is
   * plain NoteDiVersione.pdf.
   */
  protected String codFornitura = "";
  protected Thread control = null;
  protected String descrizioneMain = "";
  protected Dialog dialogDiagn;
  protected Dialog dialogForn;
  protected Dialog dialogMes;
  protected FileDialog fileDialogDgn;
  protected FileDialog fileDialogInput;
  protected FileDialog fileDialogOutput;
  /**
   * Diagnostics level chosen in dialogDiagn: "1", "2" or "3" for check1 to check3; it stays ""
   * until OK is pressed.
   */
  protected String flagDiagnostico = "";
  /**
   * Answer to the modal multi-file question: true for Si, false for No.
   */
  protected boolean flagMulti = false;

  protected LightProgressBar gauge = new LightProgressBar();
  protected final String jswPath = "http://jws.telrelio.it/jws/";
  protected Label labelDescControlli = new Label();
  protected Label labelPercentuale = new Label();
  /**
   * True when the input came from a drop, false when it was picked with the file dialog; set just
   * before each parteControllo call.
   */
  protected boolean modalitaDrop = false;
  /**
   * Full path of the file to check, set by eseguiControllo or by a drop before parteControllo
   * runs.
   */
  protected String nomeFileInput = "";
  protected Panel pannello = new Panel();
  /**
   * Phase value written through the synchronized setThread; parteGauge sets it to 1 before
   * starting the control thread.
   */
  protected int parmThread = 0;
  protected Label statusBar = new Label("Selezionare Modello", 1);
  protected TextArea tArea = new TextArea();
  protected String titolo = "";

  /**
   * Costruttore
   */
  public AControlli2026() {
  	// Costruzione del Frame ppale
    add(labelPercentuale);

    // Field initializers have run but any subclass constructor has not, so titolo is still "" here
    // and the title starts empty.
    setName(titolo);
    setTitle(titolo);
    setLayout(new BorderLayout());
    setLocation(100, 100);
    setSize(530, 230);

    pannello.setLayout(new BorderLayout());
    add(pannello, "Center");

    Panel top = new Panel();
    Panel cen = new Panel();
    Panel bottom = new Panel();
    top.setLayout(new BorderLayout());
    cen.setLayout(new BorderLayout());
    // FlowLayout(1, 10, 10) is centered alignment with 10-pixel gaps; the constant 1 also means
    // centered in the Label and setAlignment calls below.
    bottom.setLayout(new FlowLayout(1, 10, 10));
    pannello.add(top, "North");
    pannello.add(cen, "Center");
    pannello.add(bottom, "South");

    labelDescControlli.setBackground(new Color(12632256));
    top.add(new Label("Modello in fase di controllo"), "North");
    top.add(labelDescControlli, "Center");

    // Inizializzazione del check  Solo controllo
    checkSoloControllo = new Checkbox();
    checkSoloControllo.setName("checkSoloControllo");
    checkSoloControllo.setBounds(28, 91, 143, 23);
    checkSoloControllo.setLabel("Solo controllo");
    
    // Inizializzazione del check Anche DCM
    checkAncheDCM = new Checkbox();
    checkAncheDCM.setName("checkAncheDCM");
    checkAncheDCM.setBounds(28, 117, 429, 23);
    checkAncheDCM.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
    // Reads the static pDCM, so init must already have run for this option to be selectable.
    checkAncheDCM.setEnabled(pDCM == 1);
    // Sharing checkGroup turns the two checkboxes into radio buttons, starting with Solo controllo
    // selected.
    checkSoloControllo.setCheckboxGroup(checkGroup);
    checkAncheDCM.setCheckboxGroup(checkGroup);
    checkSoloControllo.setState(true); // setto come scelta standard 1--> controllo
    
    
    Panel boxPanel = new Panel();
    boxPanel.setLayout(new GridLayout(2,1));
    
    boxPanel.add(checkSoloControllo);
    boxPanel.add(checkAncheDCM);
    
    cen.add(boxPanel, "North");
    
    gauge.setName("BarIndicator");
    GridBagConstraints gbc = new GridBagConstraints();
    Panel panGauge = new Panel();
    panGauge.setName("ContentsPane");
    panGauge.setLayout(new GridBagLayout());
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    // fill 2 is HORIZONTAL and anchor 10 is CENTER, so the gauge stretches across the width inside
    // 5-pixel side insets while keeping its own height.
    gbc.fill = 2;
    gbc.anchor = 10;
    gbc.weightx = 1.0D;
    gbc.weighty = 0.0D;
    gbc.insets = new Insets(0, 5, 0, 5);
    panGauge.add(gauge, gbc);

    cen.add(panGauge, "Center");
    cen.add(statusBar, "South");

    bControlla = new Button("Controlla");
    bVisualizzatore = new Button("Visualizzatore");
    bDiagnostici = new Button("Diagnostici");
    bNoteDiVersione = new Button("Note Ver.");
    bChiudi = new Button("Chiudi");
    bControlla.setEnabled(true);

    bottom.add(bControlla);
    bottom.add(bVisualizzatore);
    bottom.add(bDiagnostici);
    bottom.add(bNoteDiVersione);
    bottom.add(bChiudi);

    // Left in open mode; it picks the file to check and is reused by the Diagnostici button.
    fileDialogInput = new FileDialog(new Frame());
    fileDialogInput.setName("fileDialogInput");
    fileDialogInput.setLayout(null);

    fileDialogDgn = new FileDialog(new Frame());
    fileDialogDgn.setName("fileDialogInput");
    fileDialogDgn.setLayout(null);
    // Mode 1 is SAVE, so this dialog asks for a name to write rather than an existing file.
    fileDialogDgn.setMode(1);
    fileDialogDgn.setTitle("Nome del File Diagnostico");

    fileDialogOutput = new FileDialog(new Frame());
    fileDialogOutput.setName("fileDialogOutput");
    fileDialogOutput.setLayout(null);
    fileDialogOutput.setMode(1);
    fileDialogOutput.setTitle("Nome del File Output");

    dialogForn = new Dialog(new Frame());
    dialogForn.setName("DialogForn");
    dialogForn.setTitle("Domanda");
    dialogForn.setLayout(new BorderLayout());
    dialogForn.setLocation(100, 100);
    dialogForn.setSize(200, 100);
    // Modal, so setVisible(true) blocks the caller until bFornSi or bFornNo disposes the dialog in
    // actionPerformed; flagMulti then holds the answer.
    dialogForn.setModal(true);
    dialogForn.setResizable(false);

    Panel topPane = new Panel();
    topPane.setName("ContentsPane");
    topPane.setLayout(new BorderLayout());
    Label l = new Label("La Fornitura è su più File?");
    l.setAlignment(1);
    topPane.add(l, "Center");

    Panel centerPane = new Panel(new FlowLayout(1, 20, 20));
    bFornSi = new Button("   Si   ");
    bFornNo = new Button("   No   ");
    centerPane.add(bFornSi);
    centerPane.add(bFornNo);

    dialogForn.add(topPane, "North");
    dialogForn.add(centerPane, "South");

    dialogMes = new Dialog(new Frame());
    dialogMes.setName("Dialog3");
    dialogMes.setBounds(100, 100, 460, 270);
    dialogMes.setTitle("Fine");
    dialogMes.setModal(true);
    // With a null layout, the button and text area are placed only by their setBounds values.
    dialogMes.setLayout(null);
    dialogMes.setResizable(false);

    bChiudiMes = new Button();
    bChiudiMes.setName("Button5");
    bChiudiMes.setBounds(160, 205, 125, 30);
    bChiudiMes.setLabel("Chiudi");
    dialogMes.add(bChiudiMes, bChiudiMes.getName());

    tArea = new TextArea();
    tArea.setName("TextArea1");
    tArea.setBounds(5, 40, 455, 150);
    tArea.setEditable(false);
    dialogMes.add(tArea, tArea.getName());

    dialogDiagn = new Dialog(new Frame());
    dialogDiagn.setName("dialogDiagn");
    dialogDiagn.setTitle("Selezionare un Livello di Diagnostici");
    dialogDiagn.setBounds(100, 100, 500, 200);
    dialogDiagn.setModal(true);
    dialogDiagn.setLayout(null);
    dialogDiagn.setResizable(false);

    check1 = new Checkbox();
    check1.setName("check1");
    check1.setBounds(5, 30, 390, 25);
    check1.setLabel("Elenco dei diagnostici Totali relativi alle dichiarazioni ");
    check2 = new Checkbox();
    check2.setName("check2");
    check2.setBounds(5, 55, 450, 25);
    check2.setLabel("Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale");
    check3 = new Checkbox();
    check3.setName("check3");
    check3.setBounds(5, 80, 390, 25);
    check3.setLabel("Elenco dei diagnostici relativi alle sole dichiarazioni scartate");
    // One group for the three levels makes them exclusive; check1 starts selected, so pressing OK
    // without changes yields level "1".
    check1.setCheckboxGroup(checkGroupDiagn);
    check2.setCheckboxGroup(checkGroupDiagn);
    check3.setCheckboxGroup(checkGroupDiagn);
    check1.setState(true);
    dialogDiagn.add(check1);
    dialogDiagn.add(check2);
    dialogDiagn.add(check3);
    bOKDiagn = new Button();
    bOKDiagn.setName("bOKDiagn");
    bOKDiagn.setBounds(188, 130, 125, 30);
    bOKDiagn.setLabel("OK");
    dialogDiagn.add(bOKDiagn, bOKDiagn.getName());

    // The listener handles drops; setDropTarget on the next line associates this DropTarget with
    // the frame.
    DropTarget dt = new DropTarget(self, new DropListner());

    setDropTarget(dt);

    addWindowListener(this);
    
    // Handler Bottoni
    bControlla.addMouseListener(this);
    bControlla.addActionListener(this);

    // Handler Si e No
    bFornNo.addActionListener(this);
    bFornSi.addActionListener(this);

    // Altri Bottoni
    bVisualizzatore.addMouseListener(this);
    bVisualizzatore.addActionListener(this);
    bChiudi.addMouseListener(this);
    bChiudi.addActionListener(this);
    bNoteDiVersione.addMouseListener(this);
    bNoteDiVersione.addActionListener(this);
    bDiagnostici.addMouseListener(this);
    bDiagnostici.addActionListener(this);
    bOKDiagn.addActionListener(this);
    bChiudiMes.addActionListener(this);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The checks are separate ifs, but each compares against a different source, so one event runs
    // one branch; Chiudi ends the JVM.
    if (e.getSource() == bChiudi) {
      dispose();
      System.exit(0);
    }
    if (e.getSource() == bChiudiMes)
      dialogMes.dispose();
    if (e.getSource() == bControlla) {
      // eseguiControllo returns 0 on success or cancel, and only a positive code opens the message
      // dialog. 14, 16 and 24 set their own text; any other positive code shows whatever tArea
      // already holds.
      int rc = eseguiControllo();
      if (rc > 0) {
        dialogMes.setTitle("Errore!");
        if (rc == 14) {
          tArea.setText("Il file selezionato non può essere controllato");
        }
        if (rc == 16) {
          tArea.setText("Il file selezionato non è una fornitura.");
        }
        if (rc == 24) {
          tArea.setText("Eccezione interna.");
        }
        dialogMes.setVisible(true);
      }
    }
    if (e.getSource() == bFornSi) {
      flagMulti = true;
      dialogForn.dispose();
    }
    if (e.getSource() == bFornNo) {
      flagMulti = false;
      dialogForn.dispose();
    }
    if (e.getSource() == bOKDiagn) {
      // The three checkboxes share a group, so at most one state is true and a later if cannot
      // overwrite the choice.
      if (check1.getState()) {
        flagDiagnostico = "1";
      }
      if (check2.getState()) {
        flagDiagnostico = "2";
      }
      if (check3.getState()) {
        flagDiagnostico = "3";
      }

      dialogDiagn.dispose();
    }

    if (e.getSource() == bVisualizzatore) {
      // A new viewer window is built on every click, with this frame passed in.
      StampaDicD pVisualizzatore = new StampaDicD(this);
      pVisualizzatore.setVisible(true);
    }

    if (e.getSource() == bDiagnostici) {
      // The modal dialog blocks until it is closed; getFile is null on cancel. "0" is passed as
      // the level here, not flagDiagnostico.
      fileDialogInput.setVisible(true);
      if (fileDialogInput.getFile() != null) {
        visualizza(fileDialogInput.getDirectory() + fileDialogInput.getFile(), "0");
      }
    }

    if (e.getSource() == bNoteDiVersione) {
    	// Builds an address from jswPath, a fixed path and codFornitura; with codFornitura "X" the
    	// last part is NoteDiVersioneX.pdf. Because it starts with http, apri hands it to the
    	// browser.
    	execute( jswPath + "dichiarazioni/2018/pdf/NoteDiVersione" + codFornitura + ".pdf" );
    }
  }

  public abstract void aggiornaGauge();

  /**
   * Esecuzione del controllo del file di input
   * 
   * @return intero contenente il risultato del controllo
   */
  protected int eseguiControllo() {
    try {
      // Blocks until the user picks a file or cancels; cancel returns 0, which actionPerformed
      // treats as no error.
      fileDialogInput.setVisible(true);
      if (fileDialogInput.getFile() == null)
        return 0;
      nomeFileInput = (fileDialogInput.getDirectory() + fileDialogInput.getFile());
      modalitaDrop = false;
      return parteControllo();
    }
    catch (Throwable exc) {
    }
    // Reached when anything thrown by the dialog or parteControllo, errors included, is swallowed;
    // 24 is shown as an internal exception.
    return 24;
  }

  /**
   * Apre il file indicato con il programma associato dal sistema operativo
   * 
   * @param path percorso del file da aprire
   * @return 16 se l'apertura non riesce, altrimenti 0
   */
  protected int execute(String path) {
  	final String target = path;
  	int scelta = 0;
  	int osNumVer=0;
    // Takes the major version from os.version: "10.0" gives 10 and "6.1" gives 6, while a value
    // with no dot is parsed whole. parseInt throws NumberFormatException if that part is not a
    // number.
    int pointVer = OS_VER.indexOf('.');
    if(pointVer>=0) {
    	osNumVer = Integer.parseInt(OS_VER.substring(0,pointVer));
    }else{
    	osNumVer = Integer.parseInt(OS_VER);
    }
  	// The listed Windows names set scelta to 1, 2 or 3 and wrap path in quotes; the quoted form
  	// only reaches logs and messages, while apri receives the unquoted target.
  	if (OS.equals("Windows 95"))    {
    	path = "\"" + path + "\"";
  		scelta = 1;
  	} else if (OS.equals("Windows 98")) {
  		path = "\"" + path + "\"";
  		scelta = 2;
  	} else if (OS.equals("Windows Me")) {
  		path = "\"" + path + "\"";
  		scelta = 2;
  	} else if (OS.equals("Windows NT")) {
	path = "\"" + path + "\"";
  		scelta = 3;
	} else if (OS.equals("Windows 2000")) {
		path = "\"" + path + "\"";
	scelta = 3;
	} else if (OS.equals("Windows XP")) {
	path = "\"" + path + "\"";
		scelta = 3;
	}
    // Covers Windows names not listed above, such as "Windows 10" with version "10.0"; a
    // non-Windows system keeps scelta 0.
    if ((OS.startsWith("Windows") && osNumVer >= 6)){
    	path = "\"" + path + "\"";
  		scelta = 3;
    }
  	LiquidazioneLogger.info(OS);
  	LiquidazioneLogger.info(OS_VER);
  	LiquidazioneLogger.info(path);
  	statusBar.setText("Scrittura Diagnostici in Corso ... ");
  	// Cases 1 to 3 behave alike: if apri fails, the message dialog shows the path and 16 is
  	// returned. With scelta 0 nothing is opened, the path is shown and 0 is returned.
  	switch(scelta){
  		case 1:
  			if (apri(target) != 0) {
  				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
	  			dialogMes.setVisible(true);
	  			LiquidazioneLogger.info("errore");
  				return 16;
  			}
  			break;
  			case 2:
  				if (apri(target) != 0) {
  					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
    				dialogMes.setVisible(true);
    				LiquidazioneLogger.info("errore");
    					return 16;  				}
  				break;
  			case 3:
  				if (apri(target) != 0) {
  					tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
  					dialogMes.setVisible(true);
  					LiquidazioneLogger.info("errore");
  					return 16;
  				}
  				break;
  			default:
  				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
  				dialogMes.setVisible(true);
  				LiquidazioneLogger.info("Sistema non trovato");
  				return 0;
  	}
  	return 0;
  }

  protected String getNomeNoteVer() {
  	return "NoteDiVersione";
  }
  
  /**
   * Il metodo cerca la classe e invoca il suo metodo statico che restituisce un int
   * Ritorna il valore se trova altrimenti 0
   *
   * 
   * @return intero
   */
  public int getStaticIntDaClass(String classe, String metodo) {
    try {
      // Resolves the simple class name under a fixed package prefix and invokes a public
      // no-argument method; the Class passed as receiver is ignored for a static method.
      Class<?> mainClass = Class.forName("it.zallavo.entrate.dic.main." + classe);
      Method met = mainClass.getMethod(metodo);
      // The Object result is cast to Integer and unboxed, so a null or non-Integer result lands in
      // the catch, like a missing class or method, and yields 0.
      return (int) met.invoke(mainClass);
      
    }
    catch (Exception e) {
      LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
      return 0;
    }
    
  }

  public String getStaticStringDaClass(String classe, String metodo) {
    try {
      // Same lookup as getStaticIntDaClass; every failure, including a non-String result, is
      // logged and gives "".
      Class<?> mainClass = Class.forName("it.zallavo.entrate.dic.main." + classe);
      Method met = mainClass.getMethod(metodo);
      return (String) met.invoke(mainClass);
      
    }
    catch (Exception e) {
      LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
      return "";
    }
  }

  /**
   * Introduce nella prima label una separazione per consentire una visibilità maggiore
   * 
   * @param nameClass
   * @return una string con la descrizione separata
   */
  protected String insertDescrModello(String nameClass) {
    try {
      // Calls descrizione twice and inserts a space after the first 35 characters, so a
      // 50-character text becomes characters 0-34, a space, then 35-49. A text of exactly 35 ends
      // with a trailing space; a shorter one, including the "" from a failed lookup, makes
      // substring throw and "" is returned.
      return (getStaticStringDaClass(nameClass, "descrizione").substring(0, 35) + " "
          + getStaticStringDaClass(nameClass, "descrizione").substring(35));
    }
    catch (IndexOutOfBoundsException ex) {
      LiquidazioneLogger.error("No descrizione " + nameClass);
      return ("");
    }
  }

  /**
   * Il metodo cerca e invoca il metodo presente nella classe che ha parametri una stringa
   * 
   * @param classe, metodo,String[] param
   */
  public void invokeClassWithParamArrStr(String classe, String metodo, Object[] param) {
    try {
      Class<?> mainClass = Class.forName("it.zallavo.entrate.dic.main." + classe);
      // Matches only a method declared with a single String[] parameter.
      Method met = mainClass.getMethod(metodo, String[].class);
      // invoke spreads param as the argument list, so to pass one String[] the caller must wrap
      // it, e.g. new Object[] { args }; a bare String[] would be spread into separate arguments.
      met.invoke(mainClass, param);
    }
    catch (Exception e) {
      LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
    }
  }

  /**
   * Il metodo cerca e invoca il metodo presente nella classe che ha un parametro intero
   * 
   * @param classe, metodo,param
   */
  public void invokeClassWithParamInt(String classe, String metodo, Object[] param) {
    try {
      Class<?> mainClass = Class.forName("it.zallavo.entrate.dic.main." + classe);
      // Integer.class matches only a parameter declared as the Integer wrapper. A method taking
      // primitive int is not found, and the NoSuchMethodException is logged; param should hold one
      // Integer.
      Method met = mainClass.getMethod(metodo, Integer.class);
      met.invoke(mainClass, param);
      return;
    }
    catch (Exception e) {
      LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.",e);
      return;
    }
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    // Hover hints for the five buttons; mouseExited resets the bar to a single space for the same
    // five.
    if (e.getSource() == bControlla) {
      statusBar.setText("Avvia il Controllo del Modello selezionato ");
    }
    if (e.getSource() == bVisualizzatore) {
      statusBar.setText("Visualizza i campi nella dichiarazione ");
    }
    if (e.getSource() == bChiudi) {
      statusBar.setText("Chiude il Programma ");
    }
    if (e.getSource() == bDiagnostici) {
      statusBar.setText("Visualizza il Diagnostico ");
    }
    if (e.getSource() == bNoteDiVersione)
      statusBar.setText("Documento con le Note di Versione");
  }

  @Override
  public void mouseExited(MouseEvent e) {
    if ((e.getSource() == bControlla) || (e.getSource() == bVisualizzatore) || (e.getSource() == bChiudi) || (e.getSource() == bDiagnostici) || (e.getSource() == bNoteDiVersione))
      statusBar.setText(" ");
  }

  @Override
  public void mousePressed(MouseEvent e) {
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  /**
   * Checks nomeFileInput. Through eseguiControllo, actionPerformed treats a positive result as an
   * error, with set texts for 14, 16 and 24; the drop path ignores the result.
   */
  protected abstract int parteControllo() throws Exception;

  public void parteGauge() {
    // Controlla and Diagnostici are disabled before the worker thread starts.
    bControlla.setEnabled(false);
    bDiagnostici.setEnabled(false);
    // Both threads run this object's run method, which the subclass provides, at priorities 1
    // (Thread.MIN_PRIORITY) and 2. setThread(1) runs before start, so the started thread sees
    // parmThread as 1.
    control = new Thread(this);
    control.setPriority(1);
    barra = new Thread(this);
    barra.setPriority(2);
    setThread(1);
    control.start();
  }

  /**
   * Estrae il codice fornitura dall'attributo CodiceFornitura e lo restituisce preceduto da "M"
   * 
   * @param modC
   * @return
   */
  protected String ricercaNomeSuXML(char[] modC) {
    String testaXml = new String(modC);
    String tag = "CodiceFornitura=\"";
    // The tag with its opening quote is 17 characters, so pos is the first character of the value,
    // and the next five follow "M": CodiceFornitura="ABCDE" gives "MABCDE". Without the tag,
    // indexOf gives -1 and pos becomes 16; text shorter than pos + 5 throws
    // StringIndexOutOfBoundsException.
    int pos = testaXml.indexOf(tag) + tag.length();
    return "M" + testaXml.substring(pos, pos + 5);
  }

  protected synchronized void setThread(int i) {
    parmThread = i;
  }

  protected int visualizza(String path, String flagDiagnostico) {
    try {
      String[] args = { path, flagDiagnostico };
      // A MainException from Visual.main shows the error dialog and returns 16 without trying the
      // PDF step.
      Visual.main(args);
    }
    catch (MainException e) {
      dialogMes.setTitle("Errore!");
      tArea.setText("Il file selezionato non può essere Visualizzato.\n");
      System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
      dialogMes.setVisible(true);
      return 16;
    }

    // The PDF step works on the path with its extension changed to wri, not on the input path
    // itself.
    path = Util.cambiaEstensione(path, "wri");
    try {
      PDFUtil.convertTextToPDF(new File(path));
    }
    catch (Exception e) {
    	LiquidazioneLogger.error("Trasformazione txt2PDF non riuscita:" + e.getMessage());
    }
    finally {
      // The finally appends .pdf whether or not conversion succeeded, so a path ending in .wri is
      // opened as .wri.pdf; a failed conversion only reaches the log. execute's 0 or 16 is
      // returned.
      path = path + ".pdf";
    }
    return execute(path);
  }

  @Override
  public void windowActivated(WindowEvent e) {
  }

  @Override
  public void windowClosed(WindowEvent e) {
  }

  @Override
  public void windowClosing(WindowEvent e) {
    // Closing the main window ends the JVM, like the Chiudi button.
    if (e.getSource() == this) {
      dispose();
      System.exit(0);
    }
  }

  @Override
  public void windowDeactivated(WindowEvent e) {
  }

  @Override
  public void windowDeiconified(WindowEvent e) {
  }

  @Override
  public void windowIconified(WindowEvent e) {
  }

  @Override
  public void windowOpened(WindowEvent e) {
  }
  
  // Classe DropListner consente di definire un oggetto che rileva il file lasciato nell'area di rilascio del controllo
  public class DropListner implements DropTargetListener {
    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
      Transferable obj = dtde.getTransferable();
      DataFlavor data[] = obj.getTransferDataFlavors();
      for (int i = 0; i < data.length; i++) {
        if (data[i].isFlavorJavaFileListType()) {
          // acceptDrop is called for each file-list flavor found; other flavors are skipped.
          dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
          try {
            Object list = obj.getTransferData(data[i]);
            // The list's text, e.g. [/d/a.txt, /d/b.txt], loses its brackets and is split on
            // commas, giving two names; a single name containing a comma is also split and counts
            // as several files.
            String listaFile[] = list.toString().replace("[", "").replaceAll("]", "").split(",");
            // More than one name is refused with a message in the description label, and nothing
            // is checked.
            if (listaFile.length > 1)
              labelDescControlli.setText("Non si possono rilasciare più di un file.");
            else
              for (int j = 0; j < listaFile.length; j++) {
                // With one entry the loop runs once: the trimmed path goes to nomeFileInput, and
                // modalitaDrop is set before the check starts.
                nomeFileInput = listaFile[j].trim();
                modalitaDrop = true;
                controllo();
              }
            if (list != null) {
            	LiquidazioneLogger.info(list.toString());
            }
          }
          catch (UnsupportedFlavorException e) {
        	  LiquidazioneLogger.error("Errore di tipologia:" + e.getMessage());
          }
          catch (IOException e) {
        	  LiquidazioneLogger.error("Errore I/O:" + e.getMessage());
          }
        }
      }
    }

    private void controllo() {
      try {
        // Runs on the thread that delivers the drop. The return code is discarded and exceptions
        // are only logged, so the message dialog used on the Controlla path never appears.
        parteControllo();
      }
      catch (Exception e) {
    	  LiquidazioneLogger.error("Errore di Controllo:" + e.getMessage());
      }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {

    }
  }
}
