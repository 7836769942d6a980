/*
 * Builds the main window of a checking tool: a frame with a progress gauge, a choice between
 * checking only or also writing conforming documents, and buttons to check, view, show
 * diagnostics, open release notes and quit. The subclass supplies parteControllo(),
 * aggiornaGauge() and run(), and this class drives them from a file dialog or a drop of one file,
 * always setting nomeFileInput and modalitaDrop first. Diagnostics go through Visual, are turned
 * into a PDF and opened by execute(), which picks a launch method from the OS name and version.
 * Class names passed to the reflection helpers are resolved inside the it.zallavo.entrate.sco.main
 * package. init() must run before the constructor, because the constructor reads pDCM.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.PDFUtil;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.common.v4.Visual;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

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

public abstract class AControlli2017 extends JFrame implements ActionListener, ItemListener, MouseListener, WindowListener, Runnable {
	private static final long serialVersionUID = 5701049173387106926L;

	/**
	 * Read once when the class loads; execute() uses OS and OS_VER to decide how to open a file.
	 */
	protected static final String OS = System.getProperty("os.name");
	protected static final String OS_VER = System.getProperty("os.version");

	/**
	 * Shared by every instance and set by init(); 1 enables the option to also create the file of
	 * conforming documents, any other value leaves it disabled.
	 */
	protected static int pDCM = 0;

	protected final String ANNO = Inf.ANNO_CORRENTE;

	/**
	 * Written only through setThread(); parteGauge() sets it to 1 just before starting control, so
	 * run() can tell which role it is being run in.
	 */
	protected int parmThread = 0;
	/**
	 * Both threads run this same object's run(); control has the lowest priority and barra one
	 * step above it.
	 */
	protected Thread control = null;
	protected Thread barra = null;

	protected static AControlli2017 self;
	protected final String jswPath = "http://jws.telrelio.it/jws/";

	// dichiaro parametri di classe

	protected String descrizioneMain = "";
	protected String codFornitura = "";
	/**
	 * Holds "1", "2" or "3" after the level dialog is confirmed with OK, and stays "" until then.
	 */
	protected String flagDiagnostico = "";
	protected String nomeFileInput = "";
	/**
	 * True when nomeFileInput came from a drop on the window, false when it came from the input
	 * file dialog.
	 */
	protected boolean modalitaDrop = false;
	protected String titolo = "";
	/**
	 * Set by the Si/No buttons of dialogForn to record whether the supply spans several files.
	 */
	protected boolean flagMulti = false;

	// dichiaro componenti di classe

	protected Panel pannello = new Panel();

	protected LightProgressBar gauge = new LightProgressBar();
	protected Label statusBar = new Label("Selezionare Modello", Label.CENTER);
	protected Label labelDescControlli = new Label();
	protected Label labelPercentuale = new Label();

	protected FileDialog fileDialogInput;
	protected FileDialog fileDialogDgn;
	protected FileDialog fileDialogOutput;

	protected Button bControlla;
	protected Button bVisualizzatore;
	protected Button bNoteDiVersione;
	protected Button bChiudi;
	protected Button bDiagnostici;

	protected Checkbox checkSoloControllo;
	protected Checkbox checkAncheDCM;
	protected CheckboxGroup checkGroup = new CheckboxGroup();

	protected Dialog dialogForn;
	protected Button bFornSi;
	protected Button bFornNo;

	protected Dialog dialogMes;
	protected TextArea tArea = new TextArea();
	protected Button bChiudiMes;

	protected Dialog dialogDiagn;
	protected Button bOKDiagn;
	protected Checkbox check1;
	protected Checkbox check2;
	protected Checkbox check3;
	protected CheckboxGroup checkGroupDiagn = new CheckboxGroup();

	/**
	 * Field initializers run before this body, and a subclass's own field assignments run only
	 * after it returns, so titolo is still "" here and both the name and the title start empty.
	 */
	public AControlli2017() {
		add(labelPercentuale);

		setName(titolo);
		setTitle(titolo);

		setLayout(new BorderLayout());

		setLocation(100, 100);
		setSize(530, 230);

		pannello.setLayout(new BorderLayout());
		add(pannello, BorderLayout.CENTER);

		Panel top = new Panel();
		Panel cen = new Panel();
		Panel bottom = new Panel();
		top.setLayout(new BorderLayout());
		cen.setLayout(new BorderLayout());
		bottom.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		pannello.add(top, BorderLayout.NORTH);
		pannello.add(cen, BorderLayout.CENTER);
		pannello.add(bottom, BorderLayout.SOUTH);

		labelDescControlli.setBackground(Color.lightGray);
		top.add(new Label("Modello in fase di controllo"), BorderLayout.NORTH);
		top.add(labelDescControlli, BorderLayout.CENTER);

		checkSoloControllo = new Checkbox();
		checkSoloControllo.setName("checkSoloControllo");
		checkSoloControllo.setBounds(28, 91, 143, 23);
		checkSoloControllo.setLabel("Solo controllo");

		checkAncheDCM = new Checkbox();
		checkAncheDCM.setName("checkAncheDCM");
		checkAncheDCM.setBounds(28, 117, 429, 23);
		checkAncheDCM.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
		// Read at construction time, so pDCM must already be set by init(); changing it later does
		// not re-enable the box.
		checkAncheDCM.setEnabled(pDCM == 1);
		// / group
		checkSoloControllo.setCheckboxGroup(checkGroup);
		// Putting both boxes in one group makes them exclusive, and checkSoloControllo starts
		// selected.
		checkAncheDCM.setCheckboxGroup(checkGroup);
		
		checkSoloControllo.setState(true);

		Panel boxPanel = new Panel();
		boxPanel.setLayout(new GridLayout(2, 1));
		boxPanel.add(checkSoloControllo);
		boxPanel.add(checkAncheDCM);
		cen.add(boxPanel, BorderLayout.NORTH);

		gauge.setName("BarIndicator");

		GridBagConstraints gbc = new GridBagConstraints();
		Panel panGauge = new Panel();
		panGauge.setName("ContentsPane");
		panGauge.setLayout(new GridBagLayout());
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(0, 5, 0, 5);
		panGauge.add(gauge, gbc);
		cen.add(panGauge, BorderLayout.CENTER);
		cen.add(statusBar, BorderLayout.SOUTH);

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

		// Each FileDialog and Dialog is owned by its own new hidden Frame rather than by this
		// window.
		fileDialogInput = new FileDialog(new Frame());
		fileDialogInput.setName("fileDialogInput");
		fileDialogInput.setLayout(null);

		fileDialogDgn = new FileDialog(new Frame());
		fileDialogDgn.setName("fileDialogInput");
		fileDialogDgn.setLayout(null);
		fileDialogDgn.setMode(FileDialog.SAVE);
		fileDialogDgn.setTitle("Nome del File Diagnostico");

		fileDialogOutput = new FileDialog(new Frame());
		fileDialogOutput.setName("fileDialogOutput");
		fileDialogOutput.setLayout(null);
		fileDialogOutput.setMode(FileDialog.SAVE);
		fileDialogOutput.setTitle("Nome del File Output");

		// Dialog Fornitura su piu' file

		dialogForn = new Dialog(new Frame());
		dialogForn.setName("DialogForn");
		dialogForn.setTitle("Domanda");
		dialogForn.setLayout(new BorderLayout());
		dialogForn.setLocation(100, 100);
		dialogForn.setSize(200, 100);
		// Modal, so setVisible(true) blocks the caller until a Si/No button disposes the dialog,
		// and flagMulti can be read right after that.
		dialogForn.setModal(true);
		dialogForn.setResizable(false);
		Panel topPane = new Panel();
		topPane.setName("ContentsPane");
		topPane.setLayout(new BorderLayout());
		Label l = new Label("La Fornitura è su più File?");
		l.setAlignment(Label.CENTER);
		topPane.add(l, BorderLayout.CENTER);
		Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 20));
		bFornSi = new Button("   Si   ");
		bFornNo = new Button("   No   ");
		centerPane.add(bFornSi);
		centerPane.add(bFornNo);
		dialogForn.add(topPane, BorderLayout.NORTH);
		dialogForn.add(centerPane, BorderLayout.SOUTH);

		// Dialog Messaggio

		dialogMes = new Dialog(new Frame());
		dialogMes.setName("Dialog3");
		dialogMes.setBounds(100, 100, 460, 270);
		dialogMes.setTitle("Fine");
		dialogMes.setModal(true);
		dialogMes.setLayout(null);
		dialogMes.setResizable(false);
		bChiudiMes = new Button();
		bChiudiMes.setName("Button5");
		bChiudiMes.setBounds(160, 205, 125, 30);
		bChiudiMes.setLabel("Chiudi");
		// The dialog uses a null layout, so these bounds fix where the close button and the
		// message area sit.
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
		check1.setCheckboxGroup(checkGroupDiagn);
		check2.setCheckboxGroup(checkGroupDiagn);
		check3.setCheckboxGroup(checkGroupDiagn);
		// The three levels sit in one group, so at most one can be checked, with level 1 as the
		// default.
		check1.setState(true);
		dialogDiagn.add(check1);
		dialogDiagn.add(check2);
		dialogDiagn.add(check3);
		bOKDiagn = new Button();
		bOKDiagn.setName("bOKDiagn");
		bOKDiagn.setBounds(188, 130, 125, 30);
		bOKDiagn.setLabel("OK");
		dialogDiagn.add(bOKDiagn, bOKDiagn.getName());

		// Any drop of files on the frame is handled by DropListner, the other way to start a check
		// besides the Controlla button.
		setDropTarget(new DropTarget(self, new DropListner()));

		// Tutti gli ascoltatori
		addWindowListener(this);
		bControlla.addMouseListener(this);
		bControlla.addActionListener(this);
		bFornNo.addActionListener(this);
		bFornSi.addActionListener(this);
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

	/**
	 * The source is tested against each button in turn with separate ifs, so one event runs the
	 * branch of the single matching component.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bChiudi) {
			// Disposing the frame does not stop the JVM while the owner frames of the dialogs
			// still exist, so the exit is explicit.
			this.dispose();
			System.exit(0);
		}
		if (e.getSource() == bChiudiMes) {
			dialogMes.dispose();
		}
		if (e.getSource() == bControlla) {
			int rc = eseguiControllo();
			// Only codes 14, 16 and 24 set their own text; any other positive code shows the
			// dialog with whatever text tArea already holds.
			if (rc > 0) {
				dialogMes.setTitle("Errore!");
				if (rc == 14)
					tArea.setText("Il file selezionato non può essere controllato");
				if (rc == 16)
					tArea.setText("Il file selezionato non è una fornitura.");
				if (rc == 24)
					tArea.setText("Eccezione interna.");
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
		// Because the boxes share a group, at most one test succeeds; if somehow more were set,
		// the last check in this order would decide.
		if (e.getSource() == bOKDiagn) {
			if (check1.getState())
				flagDiagnostico = "1";
			if (check2.getState())
				flagDiagnostico = "2";
			if (check3.getState())
				flagDiagnostico = "3";
			dialogDiagn.dispose();
		}
		if (e.getSource() == bVisualizzatore) {
			StampaDicD pVisualizzatore = new StampaDicD(this);
			pVisualizzatore.setVisible(true);
		}
		if (e.getSource() == bDiagnostici) {
			fileDialogInput.setVisible(true);
			// getFile() is null when the dialog is cancelled, so nothing is shown; the viewer is
			// always called here with level "0", not with flagDiagnostico.
			if (fileDialogInput.getFile() != null) {
				visualizza(fileDialogInput.getDirectory() + fileDialogInput.getFile(), "0");
			}
		}
		if (e.getSource() == bNoteDiVersione) {
			// With an empty codFornitura the name ends in just NoteDiVersione.pdf; because the
			// target starts with http, a scelta of 3 opens it through apri() in the browser.
			execute(jswPath + "dichiarazioni/2017/pdf/NoteDiVersione" + codFornitura + ".pdf");
		}
	}

	public abstract void aggiornaGauge();

	/**
	 * The input dialog is modal, so getFile() is read after the user closes it; cancel returns 0
	 * with no message, and any Throwable, including one from parteControllo(), becomes code 24.
	 */
	protected int eseguiControllo() {
		try {
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() != null) {
				nomeFileInput = fileDialogInput.getDirectory() + fileDialogInput.getFile();
				modalitaDrop = false;
				return parteControllo();
			} else
				return 0;
		} catch (Throwable exc) {
			return 24;
		}
	}

	// Per quei sistem operativi non considerati della classe restituisce
	// il diagnostico non visualizzato ma esportato

	protected int execute(String path) {
        // scelta picks the launch method: 1 for Windows 95, 2 for 98 and Me, 3 for NT, 2000, XP
        // and any Windows with major version 6 or above, 0 for everything else.
        int scelta = 0;
        int osNumVer = 0;
        // target keeps the unquoted path for the Desktop route, while path gets quoted for the
        // shell start command.
        String target = path;

		// Only the major version counts: "10.0" gives 10 and "5.1" gives 5, so XP is caught by its
		// name instead of this number.
		int pointVer = OS_VER.indexOf('.');
		if (pointVer >= 0) {
			osNumVer = Integer.parseInt(OS_VER.substring(0,pointVer));
		} else {
			osNumVer = Integer.parseInt(OS_VER);
		}

		if (OS.equals("Windows 95")) {
			path = "\"" + path + "\"";
			scelta = 1;
		}
		if (OS.equals("Windows 98")) {
			path = "\"" + path + "\"";
			scelta = 2;
		}
		if (OS.equals("Windows Me")) {
			path = "\"" + path + "\"";
			scelta = 2;
		}
		if (OS.equals("Windows NT")) {
			path = "\"" + path + "\"";
			scelta = 3;
		}
		if (OS.equals("Windows 2000")) {
			path = "\"" + path + "\"";
			scelta = 3;
		}
		if (OS.equals("Windows XP")) {
			path = "\"" + path + "\"";
			scelta = 3;
		}
		// A system such as "Windows 10" with os.version "10.0" matches here even though no name
		// check above matched it.
		if (OS.startsWith("Windows") && osNumVer >= 6) {
			path = "\"" + path + "\"";
			scelta = 3;
		}

		// / Parte di Test
		LiquidazioneLogger.info(OS);
		LiquidazioneLogger.info(OS_VER);
		LiquidazioneLogger.info(path);

		statusBar.setText("Scrittura Diagnostici in Corso ... ");

		// A launch that reports failure shows the path in the message dialog and returns 16;
		// systems with no match only show the path and return 0.
		switch (scelta) {
		case 1:
			// handleExt() returns the exit code of start, so any non-zero code, or -1111 when the
			// process cannot be started, counts as a failure.
			if (handleExt("start " + path) != 0) {
				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
				dialogMes.setVisible(true);
				LiquidazioneLogger.info("errore");
				return 16;
			}
			break;
		case 2:
			if (handleExt("start " + path) != 0) {
				tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path);
				dialogMes.setVisible(true);
				LiquidazioneLogger.info("errore");
				return 16;
			}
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
	 * Web addresses go to the default browser and any other string is treated as a local file for
	 * the associated program; any exception, such as a bad URI or missing desktop support, gives
	 * -1 and success gives 0.
	 */
	private static int apri(String target) {
		try {
			if (target.startsWith("http://") || target.startsWith("https://")) {
				Desktop.getDesktop().browse(new URI(target));
			} else {
				Desktop.getDesktop().open(new File(target));
			}
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	// Classi per lanciare la parte di Lettura della Descrizione dalle singole
	// classi

	public int getStaticIntDaClass(String classe, String metodo) {
		try {
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
			Method met = mainClass.getMethod(metodo);
			// A null return fails on unboxing and, like a missing class or method, ends in the
			// catch and returns 0.
			return (Integer) met.invoke(mainClass);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
			return 0;
		}
	}

	public String getStaticStringDaClass(String classe, String metodo) {
		try {
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
			Method met = mainClass.getMethod(metodo);
			return (String) met.invoke(mainClass);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
			return "";
		}
	}

	/**
	 * Puts a space after the first 35 characters of the class's descrizione, for example a
	 * 50-character text becomes characters 0-34, a space, then characters 35-49.
	 */
	protected String insertDescrModello(String nameClass) {
		try {
			return getStaticStringDaClass(nameClass,"descrizione").substring(0, 35) + " " + getStaticStringDaClass(nameClass,"descrizione").substring(35);
		} catch (IndexOutOfBoundsException ex) {
			LiquidazioneLogger.error("No descrizione " + nameClass);
		}
		return "";
	}

	public void invokeClassWithParamArrStr(String classe, String metodo, Object[] params) {
		try {
			// Read and call method with parameter array of String
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
			Method met = mainClass.getMethod(metodo, String[].class);
			// params is passed as the whole argument array, so it must hold exactly one element, a
			// String[], for the one-parameter signature to match.
			met.invoke(mainClass, params);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
		}
	}

	public void invokeClassWithParamInt(String classe, String metodo, Object[] params) {
		try {
			// Read and call method with an Integer parameter
			Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
			// The lookup is for a boxed Integer parameter, so a method declared with int is not
			// found; params must hold exactly one Integer.
			Method met = mainClass.getMethod(metodo, Integer.class);
			met.invoke(mainClass, params);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
		}
	}

	// Implementazioni

	public void itemStateChanged(ItemEvent e) {

	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {
		// Each button shows its own hint in the status bar while the pointer is over it, and
		// mouseExited clears it.
		if (e.getSource() == bControlla)
			statusBar.setText("Avvia il Controllo del Modello selezionato ");
		if (e.getSource() == bVisualizzatore)
			statusBar.setText("Visualizza i campi nella dichiarazione ");
		if (e.getSource() == bChiudi)
			statusBar.setText("Chiude il Programma ");
		if (e.getSource() == bDiagnostici)
			statusBar.setText("Visualizza il Diagnostico ");
		if (e.getSource() == bNoteDiVersione)
			statusBar.setText("Documento con le Note di Versione");
	}

	public void mouseExited(MouseEvent e) {
		if (e.getSource() == bControlla || e.getSource() == bVisualizzatore || e.getSource() == bChiudi || e.getSource() == bDiagnostici
				|| e.getSource() == bNoteDiVersione)
			statusBar.setText(" ");
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	protected abstract int parteControllo() throws Exception;

	/**
	 * Disables Controlla and Diagnostici so a second check cannot start while one is running; only
	 * control is started here, while barra is created with its priority but not started.
	 */
	public void parteGauge() {
		bControlla.setEnabled(false);
		bDiagnostici.setEnabled(false);
		control = new Thread(this);
		control.setPriority(Thread.MIN_PRIORITY);
		barra = new Thread(this);
		barra.setPriority(Thread.MIN_PRIORITY + 1);
		// Set before control.start() so the new thread already sees role 1 when run() begins.
		setThread(1);
		control.start();
	}

	/**
	 * Takes the five characters after CodiceFornitura=" and prefixes M, e.g. text <F
	 * CodiceFornitura="ABCDE"> has the tag at index 3, so pos is 3 + 17 = 20 and the result is
	 * "MABCDE".
	 */
	protected String ricercaNomeSuXML(char[] modello) {
		String testo = new String(modello);
		String tag = "CodiceFornitura=\"";
		String nomeModello;
		// When the tag is absent indexOf gives -1, so pos becomes 16 and the five characters after
		// index 16 are used.
		int pos = testo.indexOf(tag) + tag.length();
		nomeModello = "M" + testo.substring(pos, pos + 5);
		return nomeModello;
	}

	/**
	 * The write holds this frame's monitor, so readers of parmThread in run() can synchronize on
	 * the same object.
	 */
	protected synchronized void setThread(int i) {
		parmThread = i;
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// Closing the frame ends the program just like the Chiudi button.
		if (e.getSource() == this) {
			this.dispose();
			System.exit(0);
		}
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * The parameter flagDiagnostico hides the field of the same name, so the level comes only from
	 * the caller.
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = { path, flagDiagnostico };
			Visual.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		// The viewer's output is expected under the same name with the wri extension; that file is
		// converted and then the PDF path is built from it.
		path = Util.cambiaEstensione(path, "wri");
		try {
			PDFUtil.convertTextToPDF(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Appended in finally, so even when conversion fails execute() still gets the .pdf
			// name, e.g. a returned dati/forn.wri becomes dati/forn.wri.pdf.
			path += ".pdf";
		}
		return execute(path);
	}

	/**
	 * Returns -1111 when the process cannot be started, otherwise its exit code after waitFor()
	 * blocks the calling thread until it ends; an interrupt while waiting is reported as 0.
	 */
	static public int handleExt(String comando) {
		Runtime runtime;
		Process process = null;
		boolean started = false;
		try {
			runtime = Runtime.getRuntime();
			process = runtime.exec(comando);
			started = true;
		} catch (Exception e) {
			started = false;
			return -1111;
		}
		if (started) {
			try {
				int sout = process.waitFor();
				process.destroy();
				return sout;
			} catch (InterruptedException ie) {
				ie.printStackTrace();
				return 0;
			}
		}
		return 0;
	}
	
	/**
	 * A resource value "1" for dcm forces pDCM to 1; otherwise it is 1 only when exactly one
	 * argument equal to "1" is given, so {"1"} gives 1 while {"1","x"} or no arguments give 0.
	 */
	protected static void init(String[] args) {
		UtilizzaRisorsa risorsa = new UtilizzaRisorsa("paramControlli");
		if (risorsa.getDescrizione("dcm").equals("1")) {
			pDCM = 1;
		}else {		
			pDCM  = args.length == 1 && args[0].equals("1") ? 1 : 0;
		}	
	}

	/**
	 * Starts a check for a single file dropped on the frame, setting the same fields that
	 * eseguiControllo() sets for the dialog route.
	 */
	public class DropListner implements DropTargetListener {

		public void dragEnter(DropTargetDragEvent dtde) {
		}

		public void dragExit(DropTargetEvent dte) {
		}

		public void dragOver(DropTargetDragEvent dtde) {
		}

		public void drop(DropTargetDropEvent dtde) {
			Transferable transferable = dtde.getTransferable();
			DataFlavor[] data = transferable.getTransferDataFlavors();
			// The drop is accepted for each flavor that carries a file list, and the list is read
			// once per such flavor.
			for (int i = 0; i < data.length; i++) {
				if (data[i].isFlavorJavaFileListType()) {
					dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
					try {
						Object list = transferable.getTransferData(data[i]);
						// The list is rebuilt from its text form by removing brackets and
						// splitting on commas, e.g. "[C:\dati\f.txt]" gives one name while "[a,
						// b]" gives two.
						String[] listaFile = list.toString().replace("[", "").replaceAll("]", "").split(",");
						// Only a single name goes on to the check; an empty list still yields one
						// empty entry here, since splitting "" returns a one-element array.
						if (listaFile.length <= 1) {
							for (int j = 0; j < listaFile.length; j++) {
								try {
									nomeFileInput = listaFile[j].trim();
									modalitaDrop = true;
									// The return code of parteControllo() is ignored on this
									// route, and an exception is only printed, so no error dialog
									// appears for a dropped file.
									parteControllo();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} else
							labelDescControlli.setText("Non si possono rilasciare più di un file.");
						if (list != null)
							LiquidazioneLogger.info(list.toString());
					} catch (UnsupportedFlavorException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		public void dropActionChanged(DropTargetDragEvent dtde) {
		}
	}

}
