/*
 * Runs a modal AWT dialog that lets the user pick an input file, check it against a model class
 * found by reflection, and then view the diagnostics. Pressing Controlla reads the first 2000
 * characters of the file to derive a model class name, fetches that class's static description,
 * asks for a diagnostic file name and hands the work to two threads that share this one Runnable.
 * The field parmThread tells them apart: the control thread switches it to 2, starts the progress
 * thread and invokes the model's static main, while the progress thread polls the model's
 * percentage and status until the phase falls back to 1. When the check ends, the user picks a
 * diagnostic level, and visualizza renders the diagnostic file and opens the result with a system
 * command chosen from the operating system name. Every model call goes through reflection on
 * classes in the sco.main package, named by the letter M plus a five-character code.
 */
package it.zallavo.entrate.sco.gui;

import it.zallavo.entrate.sco.applet.LightProgressBar;
import it.zallavo.entrate.sco.engine.Visual;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.StampaDicD;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.FileReader;

/**
 * Serves as its own listener for buttons, windows and mouse hover, and as the Runnable for both
 * worker threads; a single instance is kept in self.
 */
public class ControlliXml2012 extends Dialog implements ActionListener, ItemListener, MouseListener, WindowListener, Runnable {


	private static final long serialVersionUID = 5701049173387106926L;
	/**
	 * Filled lazily by getAControlli2012 with the one dialog that main shows.
	 */
	protected static ControlliXml2012 self = null;
	/**
	 * Two-digit suffix appended to MIVF to form the model class name used by the threads and the
	 * gauge.
	 */
	private final String  anno	= "12";
	private Panel pannello  = new Panel();
	private	Button  	bControlla,
															bVisualizzatore,
															bDiagnostici,
															bChiudi,
															bModelli,
															bChiudiMes,
															bOKDiagn;
	private Label		statusBar			= new Label("Selezionare Modello", Label.CENTER );
	private List 			listaModelli;
	private FileDialog 	fileDialogInput, fileDialogDgn, fileDialogOutput;
	private LightProgressBar gauge = new LightProgressBar();
	private Checkbox checkSoloControllo, checkAncheDCM, check1, check2, check3;
	private CheckboxGroup checkGroup = new CheckboxGroup();
	private CheckboxGroup checkGroupDiagn = new CheckboxGroup();
	private Dialog dialogForn, dialogMes, dialogDiagn, dialogModelli;
	private TextArea tArea = new TextArea();
	private Button 		bFornSi, bFornNo;
	/**
	 * Full path of the file chosen in eseguiControllo; the control thread later passes it as the
	 * first argument to the model's main.
	 */
	private String	nomeFileInput	= "";
	private final static String OS = System.getProperty("os.name");
	/**
	 * Thread that runs the check; barra below runs the gauge loop. Both execute run() on this
	 * object and are told apart only by parmThread.
	 */
	private Thread	control		= null;
	private	Thread 	barra 		= null;
	/**
	 * Phase flag for run(): 0 before any check, 1 while the control thread starts or after it
	 * finishes, 2 while the gauge loop should keep polling. It is written only through setThread.
	 */
	private int parmThread 		= 0;
	/**
	 * Diagnostic level "1", "2" or "3" picked in dialogDiagn and passed to visualizza after a
	 * check.
	 */
	private String flagDiagnostico = "";
	private Label labelPercentuale = new Label();
	/**
	 * Set by main from the dcm resource entry before the dialog is built; 1 enables the option
	 * that also writes the conforming-documents file.
	 */
	protected static int pDCM = 0;
	/**
	 * Description returned by the model class, possibly shortened; eseguiControllo, run and
	 * aggiornaGauge all read it to choose the model branch.
	 */
	private String descrizioneMain = "";
	private Label labelDescControlli = new Label();

/**
 * Builds the whole UI up front, including the hidden sub-dialogs for models, file choice, the
 * multi-file question, messages and diagnostic level, then wires this object as listener. pDCM
 * must already be set, since it is read here only once.
 */
public ControlliXml2012(Frame parent) {
	super(parent);
	add(labelPercentuale);
	String titolo = "Controlli IVF 2012 ver. 1.0.0";
	setName(titolo);
	setModal(true);
	setTitle(titolo);
	setLayout(new BorderLayout());
	setLocation(100,100);
	setSize(530, 230);
	pannello.setLayout(new BorderLayout());
	this.add(pannello, "Center");
	Panel top = new Panel();
	Panel cen = new Panel();
	Panel bottom = new Panel();

  top.setLayout(new BorderLayout());
  cen.setLayout(new BorderLayout());
  bottom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
  pannello.add(top, "North");
	pannello.add(cen, "Center");
	pannello.add(bottom,"South");

	listaModelli = new List();
	listaModelli.setFont(new Font("Courier", Font.PLAIN,12));
	// Fills the list with each model description that could be loaded by reflection; a model whose
	// class is missing adds no row.
	listaModelli = insertLineModelli(listaModelli);
	labelDescControlli.setBackground(Color.lightGray);
	top.add(new Label("Modello in fase di controllo"), "North");
	top.add(labelDescControlli, "Center");

	checkSoloControllo = new Checkbox();
	checkSoloControllo.setName("checkSoloControllo");
	this.checkSoloControllo.setBounds(28, 91, 143, 23);
	checkSoloControllo.setLabel("Solo controllo");
	checkAncheDCM = new Checkbox();
	checkAncheDCM.setName("checkAncheDCM");
	this.checkAncheDCM.setBounds(28, 117, 429, 23);
	checkAncheDCM.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
	checkAncheDCM.setEnabled(pDCM == 1);
	checkSoloControllo.setCheckboxGroup(checkGroup);
	checkAncheDCM.setCheckboxGroup(checkGroup);
	// The two options share checkGroup, so at most one is on; solo controllo is the default, so
	// the DCM file is written only when the user picks the other option.
	checkSoloControllo.setState(true);
	Panel boxPanel = new Panel();
	boxPanel.setLayout(new GridLayout(2,1));
	boxPanel.add(checkSoloControllo);
	boxPanel.add(checkAncheDCM);
	cen.add(boxPanel, "North");

	gauge.setName("BarIndicator");
	GridBagConstraints gbc = new GridBagConstraints();
	Panel	panGauge = new Panel();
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
	cen.add(panGauge, "Center");
	cen.add(statusBar,"South");

  bControlla 	= new Button("Controlla");
  bVisualizzatore 	= new Button("Visualizzatore");
  bDiagnostici		= new Button("Diagnostici");
  bModelli		= new Button("Modelli");
  bChiudi  		= new Button("Chiudi");
  bControlla.setEnabled(true);
  bottom.add(bControlla);
  bottom.add(bVisualizzatore);
  bottom.add(bDiagnostici);
  bottom.add(bModelli);
  bottom.add(bChiudi);

	dialogModelli = new Dialog(new Frame());
	dialogModelli.setLayout(new BorderLayout());
	dialogModelli.setName("Descrizioni Modello e versioni");
	dialogModelli.setTitle("Descrizioni Modello e versioni");
	dialogModelli.setLocation(150,150);
	dialogModelli.setSize(480, 150);
	dialogModelli.setModal(true);
	dialogModelli.setResizable(true);
	dialogModelli.add(listaModelli, "Center");

	fileDialogInput = new FileDialog(new Frame());
	fileDialogInput.setName("fileDialogInput");
	fileDialogInput.setLayout(null);
	this.addNotify();

	fileDialogDgn  = new FileDialog(new Frame());
	fileDialogDgn.setName("fileDialogInput");
	fileDialogDgn.setLayout(null);
	// SAVE mode lets the user type a new diagnostic file name rather than only pick an existing
	// one.
	fileDialogDgn.setMode(FileDialog.SAVE);
	fileDialogDgn.setTitle("Nome del File Diagnostico");
	this.addNotify();

	fileDialogOutput = new FileDialog(new Frame());
	fileDialogOutput.setName("fileDialogOutput");
	fileDialogOutput.setLayout(null);
	fileDialogOutput.setMode(FileDialog.SAVE);
	fileDialogOutput.setTitle("Nome del File Output");
	this.addNotify();

	dialogForn = new Dialog(new Frame());
	dialogForn.setName("DialogForn");
	dialogForn.setTitle("Domanda");
	dialogForn.setLayout(new BorderLayout());
	dialogForn.setLocation(100,100);
	dialogForn.setSize(200,100);
	dialogForn.setModal(true);
	dialogForn.setResizable(false);

	Panel topPane = new Panel();
	topPane.setName("ContentsPane");
	topPane.setLayout(new BorderLayout());
	Label l = new Label("La Fornitura è su più File?");
	l.setAlignment(Label.CENTER);
	topPane.add(l,"Center");
	Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER, 20,20));
	bFornSi = new Button("   Si   ");
	bFornNo = new Button("   No   ");
	centerPane.add(bFornSi);
	centerPane.add(bFornNo);
	dialogForn.add(topPane, "North");
	dialogForn.add(centerPane, "South");

	dialogMes  = new Dialog(new Frame());
	dialogMes.setName("Dialog3");
	dialogMes.setBounds(100, 100, 460, 270);
	dialogMes.setTitle("Fine");
	dialogMes.setModal(true);
	// With a null layout, the setBounds calls below are what place the text area and the button.
	dialogMes.setLayout(null);
	this.addNotify();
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
	dialogDiagn.setBounds(100,100,500,200);
	dialogDiagn.setModal(true);
	dialogDiagn.setLayout(null);
	this.addNotify();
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
	// check1 is the default level, so flagDiagnostico becomes "1" if OK is pressed without
	// changing anything.
	check1.setState(true);
	dialogDiagn.add(check1);
	dialogDiagn.add(check2);
	dialogDiagn.add(check3);

	bOKDiagn = new Button();
	bOKDiagn.setName("bOKDiagn");
	bOKDiagn.setBounds(188, 130, 125, 30);
	bOKDiagn.setLabel("OK");
	dialogDiagn.add(bOKDiagn, bOKDiagn.getName());

	// Mouse listeners go only on the four main buttons, which matches the hover hints in
	// mouseEntered and mouseExited.
	this.addWindowListener(this);
	dialogModelli.addWindowListener(this);
	bControlla.addMouseListener(this);
	bControlla.addActionListener(this);
	bFornNo.addActionListener(this);
	bFornSi.addActionListener(this);
	bVisualizzatore.addMouseListener(this);
	bVisualizzatore.addActionListener(this);
	bChiudi.addMouseListener(this);
	bChiudi.addActionListener(this);
	bDiagnostici.addMouseListener(this);
	bDiagnostici.addActionListener(this);
	bOKDiagn.addActionListener(this);
	bChiudiMes.addActionListener(this);
	bModelli.addActionListener(this);
}
/** 
 * Handle the action event.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Closing from this button ends the whole JVM, not just this window.
	if (e.getSource() == bChiudi) {
		dispose();
		System.exit(0);
	}
	if (e.getSource() == bChiudiMes)
		dialogMes.dispose();
	if (e.getSource() == bModelli) {
		dialogModelli.setVisible(true);
	}

	// eseguiControllo returns 0 both on success and when the user cancels the file dialog, so only
	// a positive code opens the error dialog.
	if (e.getSource() == bControlla) {
		int rc=0;
		rc = eseguiControllo();
		if (rc > 0) {
			dialogMes.setTitle("Errore!");
			if (rc==14)
				tArea.setText("Il file selezionato non può essere controllato");
			if (rc==16)
				tArea.setText("Il file selezionato non è una fornitura.");
			if (rc==24)
				tArea.setText("Eccezione interna.");
			dialogMes.setVisible(true);
		}
	}
	if (e.getSource() == bFornSi) {
		dialogForn.dispose();
	}
	if (e.getSource() == bFornNo) {
		dialogForn.dispose();
	}
	// The three checkboxes share checkGroupDiagn, so at most one is on and only one assignment
	// takes effect.
	if (e.getSource() == bOKDiagn) {
		if (check1.getState())
			flagDiagnostico = "1";
		if (check2.getState())
			flagDiagnostico = "2";
		if (check3.getState())
			flagDiagnostico = "3";
		// Disposing the modal dialog returns control to run, which then calls visualizza with this
		// flag.
		dialogDiagn.dispose();
	}
	if (e.getSource() == bVisualizzatore) {
		StampaDicD pVisualizzatore = new StampaDicD(new Frame());
		pVisualizzatore.setVisible(true);
		pVisualizzatore = null;
	}
	// Opens an existing diagnostic file chosen by the user, with level "0"; a cancelled dialog
	// gives a null file name and nothing happens.
	if (e.getSource() == bDiagnostici) {
		fileDialogInput.setVisible(true);
		if (fileDialogInput.getFile() != null)
			visualizza(fileDialogInput.getDirectory() + fileDialogInput.getFile(), "0");
	}
}
/**
 * Runs on the barra thread and loops on parmThread, which the control thread sets back to 1 when
 * the model returns. The model is queried only when the description contains the 2012 text;
 * otherwise i stays 0, the status is blank and the bar sits at 0.
 */
public void aggiornaGauge() {
	int i = 0;
	// Polls the model every millisecond until the reported percentage is above 100 or the run ends.
	while (i <= 100 && parmThread == 2) {
		String stato = "";
		String descrizione = descrizioneMain;
		if (descrizione.indexOf("Dichiarazione IVA 74 bis 2012") >= 0) {
			i = getStaticIntDaClass("MIVF" + anno, "getPercentuale");
			stato = getStaticStringDaClass("MIVF" + anno, "getStato");
		}
		statusBar.setText(stato);
		gauge.setValue(i);
		// The 1 ms sleep yields between polls; an interruption is ignored and polling goes on.
		try {
			Thread.sleep(1); }
		catch (Exception e) { }
	}
}
/**
 * Restituisce 0 se il controllo e' avviato o annullato, altrimenti un codice di errore
 * (14 modello non controllabile, 16 non e' una fornitura, 24 eccezione interna).
 */
private int eseguiControllo() {
	String primi2000char;

	try {
		// The modal file dialog blocks until it is closed; a null file means the user cancelled,
		// which is not treated as an error.
		fileDialogInput.setVisible(true);
		if (fileDialogInput.getFile() == null)
			return 0;
		nomeFileInput = fileDialogInput.getDirectory() + fileDialogInput.getFile();
		FileReader fr = new FileReader(nomeFileInput);
		// A read shorter than 2000 characters leaves the rest of the buffer as zero chars, so the
		// string built from it is always 2000 long. A tag found near the end of the buffer makes
		// substring throw, and that is caught and returned as 24.
		char[] modC = new char[2000];
		fr.read(modC);

		primi2000char = new String(modC);

		// Counts as XML when the text starts with <? or when char 2 is x, char 3 is m or char 4 is
		// l.
		boolean isXml = (((modC[0] == '<') && (modC[1] == '?')) || ((modC[2] == 'x') || (modC[3] == 'm') || (modC[4] == 'l')));
		// Other content that starts with A is read as a record whose model code sits at characters
		// 15 to 19.
		if (isXml || (modC[0] == 'A')) { // potrebbe essere una fornitura
			int posCodiceFornitura;
			String mainNome;
			if (isXml) {
				posCodiceFornitura = primi2000char.indexOf("<CodiceFornitura>");
				// The class name is M plus the five characters after the opening tag, so
				// <CodiceFornitura>ABCDE gives MABCDE. Without the tag, indexOf gives -1 and
				// characters 16 to 20 are used instead.
				mainNome = "M" + primi2000char.substring(posCodiceFornitura + "<CodiceFornitura>".length(), posCodiceFornitura + "<CodiceFornitura>".length() + 5);
			} else
				mainNome = "M" + primi2000char.substring(15, 20);
			// An unknown class makes getStaticStringDaClass return an empty string, which leads to
			// code 14.
			descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
			if (descrizioneMain.trim().length() != 0) {
				// Long descriptions are cut to fit the label. Chars 0 to 52 are kept, then,
				// counting from offset 55, pieces [0,17), [23,29) and [33,end), joined with
				// spaces. A description shorter than 88 characters is shown as it is.
				if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
					String corto = descrizioneMain.substring(0, 53);
					corto += "  - ";
					corto += descrizioneMain.substring(55).substring(0, 17);
					corto += "  ";
					corto += descrizioneMain.substring(55).substring(23, 29);
					corto += "  ";
					corto += descrizioneMain.substring(55).substring(33);
					descrizioneMain = corto;
				}
				labelDescControlli.setText(descrizioneMain);

				// Proposes the input's folder and base name for the diagnostic file, so dati.xml
				// becomes dati; a name with no dot is proposed unchanged.
				fileDialogDgn.setDirectory(fileDialogInput.getDirectory());
				String nomefile = fileDialogInput.getFile();
				int x = nomefile.lastIndexOf(".");
				if (x >= 0)
					fileDialogDgn.setFile(nomefile.substring(0,x));
				else
					fileDialogDgn.setFile(nomefile);
				gauge.setValue(0);
				fileDialogDgn.setVisible(true);
				// Cancelling the name dialog skips the check but still returns 0.
				if (fileDialogDgn.getFile() != null)
					parteGauge();
				fr.close();
				fr = null;
				return 0;
			} else
				return 14;
		} else
			return 16;
		} catch (Throwable ivjExc) {
		// Any failure, such as a missing input file or an out-of-range substring, maps to code 24.
		return 24;
	}
}
/**
 * Return the self property value.
 */
public static ControlliXml2012 getAControlli2012() {
	// The dialog is created on the first call only, and later calls return the same instance, so a
	// pDCM change made after that does not reach the checkbox.
	if (self==null)
		self = new ControlliXml2012(new Frame());
	return self;
}
/**
 * Invokes a public static no-argument method of the named class in the sco.main package and
 * unboxes its Integer result; the object passed to invoke is ignored for a static method. Any
 * failure, including a missing class or method or an exception inside the method, is printed and
 * yields 0.
 */
public int getStaticIntDaClass(String classe, String metodo) {
	try {
		Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
		java.lang.reflect.Method met = mainClass.getMethod(metodo);
		return  (Integer) met.invoke(mainClass);
	} catch (Exception e) {
		System.out.println("Classe: " + classe + " non trovata. Descrizione non esiste.");
		e.printStackTrace();
		return 0;
	}
}
/**
 * Same lookup as getStaticIntDaClass but for a String result; failures yield an empty string,
 * which callers read as no model.
 */
public String getStaticStringDaClass(String classe, String metodo) {
	try {
		Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
		java.lang.reflect.Method met = mainClass.getMethod(metodo);
		return  (String)met.invoke(mainClass);
	} catch (Exception e) {
		System.out.println("Classe: " + classe + " non trovata. Descrizione non esiste.");
		e.printStackTrace();
		return "";
	}
}
/**
 * Runs the command line np as a separate process, waits for it and returns its exit code. A
 * failure to start returns -1111 and an interrupted wait returns 0, which callers cannot tell
 * apart from success.
 */
public static int handleExt(String np) {
	java.lang.Process p = null;
	int rc=0;
	boolean ex=false;

	try {
		Runtime r = Runtime.getRuntime();
		p = r.exec(np);
		ex=true;

	}
	catch(java.lang.Exception e) {
		ex=false;
		return -1111;
	}

	if(ex == true)
	{
		try
		{
			rc = p.waitFor();
			p.destroy();
			return rc;
		}
		catch (java.lang.InterruptedException e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	return 0;
}
/**
 * Inserts an extra space after the first 35 characters of the model description. A description
 * shorter than 35 characters, including the empty string from a missing class, makes substring
 * throw, so this returns empty and no row is added.
 */
private String insertDescrModello(String nameClass) {
	try {
		return getStaticStringDaClass(nameClass, "descrizione").substring(0,35) + " " + getStaticStringDaClass(nameClass, "descrizione").substring(35);
	}catch (IndexOutOfBoundsException ex) {
		System.out.println("No descrizione " + nameClass);
		return "";
	}
}

/**
 * Adds one row per class name in mainModelli and returns the same list it was given; only MIVF12
 * is listed.
 */
public List insertLineModelli(List c)
{
	String[] mainModelli = {	"MIVF12" };
	String desc = "";
	for (int i=0; i<mainModelli.length; i++){
		desc = insertDescrModello(mainModelli[i]);
		if (desc.length() > 0)
			c.add(desc);
	}
	return c;
}
/**
 * Calls a public static method that takes one String[] argument. Callers wrap the array as the
 * single element of param, so invoke does not spread its strings as separate arguments. Failures
 * are printed and rethrown as RuntimeException, with an exception thrown by the model itself
 * unwrapped as the cause, so run reports the model's own error.
 */
public void invokeClassWithParamArrStr(String classe, String metodo, Object[] param) {
	try {
		Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
		java.lang.reflect.Method met = mainClass.getMethod(metodo,new String[] {}.getClass());
		met.invoke(mainClass, param);
	} catch (Exception e) {
		System.out.println("Classe: " + classe + " non trovata. Descrizione non esiste.");
		e.printStackTrace();
		throw new RuntimeException(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
	}
}
/**
 * Looks up a static method whose parameter is declared Integer rather than int, and calls it with
 * param; failures are printed and swallowed.
 */
public void invokeClassWithParamInt(String classe, String metodo, Object[] param) {
	try {
		Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main." + classe);
		java.lang.reflect.Method met = mainClass.getMethod(metodo,new Integer(0).getClass());
		met.invoke(mainClass, param);
	} catch (Exception e) {
		System.out.println("Classe: " + classe + " non trovata. Descrizione non esiste.");
		e.printStackTrace();
	}
}
public void itemStateChanged(ItemEvent e) {
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
	// pDCM must be set before getAControlli2012 builds the dialog, because the constructor reads
	// it to enable the DCM option; a dcm value other than "1" leaves that option disabled.
	pDCM = p.getDescrizione("dcm").equals("1") ? 1:0;
	getAControlli2012().setVisible(true);
}
public void mouseClicked(MouseEvent e) {
}
/**
 * Shows a hint for the hovered main button; mouseExited clears it again.
 */
public void mouseEntered(MouseEvent e) {
	if (e.getSource() == bControlla)
		statusBar.setText("Avvia il Controllo del Modello selezionato ");
	if (e.getSource() == bVisualizzatore)
		statusBar.setText("Visualizza i campi nella dichiarazione ");
	if (e.getSource() == bChiudi)
		statusBar.setText("Chiude il Programma ");
	if (e.getSource() == bDiagnostici)
		statusBar.setText("Visualizza il Diagnostico ");

}
public void mouseExited(MouseEvent e) {
	if (e.getSource() == bControlla || e.getSource() == bVisualizzatore  || e.getSource() == bChiudi || e.getSource() == bDiagnostici)
		statusBar.setText(" ");
}
public void mousePressed(MouseEvent e) {
}
public void mouseReleased(MouseEvent e) {
}
/**
 * Builds the String[] argument lists passed to the model's main and to Visual.main.
 */
public String[]  paramInput(String arg1) {
	String[] mioArray = new String[1];
	mioArray[0] = arg1;
	return mioArray;
}
public String[]  paramInput(String arg1, String arg2) {
	String[] mioArray = new String[2];
	mioArray[0] = arg1;
	mioArray[1] = arg2;
	return mioArray;
}
public String[]  paramInput(String arg1, String arg2, String arg3) {
	String[] mioArray = new String[3];
	mioArray[0] = arg1;
	mioArray[1] = arg2;
	mioArray[2] = arg3;
	return mioArray;
}
/**
 * Disables Controlla and Diagnostici so a second check cannot start while the threads run; run
 * enables them again on both success and failure. Setting phase 1 before start makes the first
 * thread take the control branch of run, and that branch starts barra itself.
 */
public void parteGauge() {
	bControlla.setEnabled(false);
	bDiagnostici.setEnabled(false);

	control	= new Thread(this);
	control.setPriority(Thread.MIN_PRIORITY);
	barra = new Thread(this);
	barra.setPriority(Thread.MIN_PRIORITY + 1 );
	setThread(1);
	control.start();
}
@Override
public void run() {
	String NomeDgn = "";
	NomeDgn   =  fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
	try {
		if (parmThread == 1) {
			setThread(2);
			barra.start();
			try {
				String NomeDcm = "";
				// The conforming-documents file gets the diagnostic path with extension dcm, and
				// it is passed as a third argument only when that option is checked.
				NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
				String descrizione = descrizioneMain;
				if (descrizione.indexOf("Dichiarazione IVA 74 bis") >= 0 ) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIVF" + anno , "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
					else
						invokeClassWithParamArrStr("MIVF" + anno , "main", new Object[] {paramInput(nomeFileInput, NomeDgn)} );
					// Puts the model's reported percentage back to 0 once its main has returned.
					invokeClassWithParamInt("MIVF" + anno , "setPercentuale", new Object[] {new Integer(0)} );
				}
				barra = null;
				labelPercentuale.setText("");
				// Returning to phase 1 ends the gauge loop in aggiornaGauge.
				setThread(1);
				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);
				gauge.setValue(0);
				// Blocks until the user confirms a level, which sets flagDiagnostico for the call
				// below.
				dialogDiagn.setVisible(true);
				visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
			}
			catch (Exception x) {
				// GESTIONE DEL MESSAGGIO DI ERRORE
				char disco = NomeDgn.charAt(0);
				String messaggio = "";
				// A diagnostic path on drive A adds a hint about write protection or a full disk
				// to the message.
				if ((disco == 'A') || (disco == 'a'))
					messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
				tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() +
										  messaggio +
										  "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
				// Resetting the phase here also stops the gauge loop when the model fails.
				setThread(1);
				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);
				dialogMes.setTitle("Errore!");
				dialogMes.setVisible(true);
			}
			// Drops the thread references so that parteGauge creates fresh threads next time,
			// since a Thread cannot be started twice.
			barra = null;
			control = null;
		}
		if (parmThread == 2){
			aggiornaGauge();
		}
	} catch (java.lang.Throwable ivjExc) {;}
}
/**
 * Synchronized writer for the phase flag shared by the two threads.
 */
private synchronized void setThread(int i) {
	parmThread = i;
}
/**
 * Richiama il programma di Visualizzazione dei Diagnostici.
 */
public int visualizza(String path, String flagDiagnostico) {
	int scelta = 0;

	try	{
		// A MainException from Visual.main shows an error and returns 16 before any file is
		// opened.
		String[] args = paramInput( path, flagDiagnostico );
		Visual.main( args );
	} catch (MainException e) {
		dialogMes.setTitle("Errore!");
		tArea.setText("Il file selezionato non può essere Visualizzato.\n");
		System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
		dialogMes.setVisible(true);
		return 16;
	}

	// The file opened afterwards is the same path with extension wri.
	path = Util.cambiaEstensione(path,"wri");

	// OS names are matched exactly. Each listed Windows name quotes the path for the shell and
	// picks a launch command, and any other name leaves scelta at 0.
	if (OS.equals("Windows 95")) 	{
		path = "\"" + path + "\"";
		scelta = 1;
	}
	if (OS.equals("Windows 98")) 	{
		path = "\"" + path + "\"";
		scelta = 2;
	}
	if (OS.equals("Windows Me")) 	{
		path = "\"" + path + "\"";
		scelta = 2;
	}
	if (OS.equals("Windows NT"))  {
		path = "\"" + path + "\"";
		scelta = 3;
	}
	if (OS.equals("Windows 2000")){
		path = "\"" + path + "\"";
		scelta = 3;
	}
	if (OS.equals("Windows XP"))	{
		path = "\"" + path + "\"";
		scelta = 3;
	};

	System.out.println(OS);
	System.out.println(path);

	statusBar.setText("Scrittura Diagnostici in Corso ... ");
	// Cases 1 and 2 run start directly, and case 3 runs it through cmd.exe with a window title. A
	// non-zero exit code, including -1111 when the command cannot start, shows the message with
	// the path; the default case always shows it.
	switch (scelta)		{
	case 1 :
		// Windows 95
		if ( handleExt("start " + path ) != 0)		{
			tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path );
			dialogMes.setVisible(true);
			System.out.println("errore");
		}
		break;
	case 2 :
		// Windows 98
		if (handleExt("start " + path) != 0)		{
			tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path );
			dialogMes.setVisible(true);
			System.out.println("errore");
		}
		break;
	case 3 :
		// Windows NT
		if (handleExt("cmd.exe /C start \"Visualizza\" " + path) != 0)		{
			tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path );
			dialogMes.setVisible(true);
			System.out.println("errore");
		}
		break;
	default:
		tArea.setText("Esecuzione Terminata correttamente il file visualizzabile è: \n" + path );
		dialogMes.setVisible(true);
		System.out.println("Sistema non trovato");
		break;
	}
	// Returns 0 whenever Visual.main succeeded, whatever the launch result was.
	return 0;
}
public void windowActivated(java.awt.event.WindowEvent e) {}

public void windowClosed(java.awt.event.WindowEvent e) {}

/**
 * Closing the main dialog exits the JVM; closing the models list only disposes that dialog.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) {
		dispose();
		System.exit(0);
	}
	if (e.getSource() == dialogModelli)
		dialogModelli.dispose();
}

public void windowDeactivated(java.awt.event.WindowEvent e) {}

public void windowDeiconified(java.awt.event.WindowEvent e) {}

public void windowIconified(java.awt.event.WindowEvent e) {}

public void windowOpened(java.awt.event.WindowEvent e) {}
}
