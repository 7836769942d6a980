/*
 * Builds the main window of a desktop tool that checks a submission file, lists the checkable
 * models, shows diagnostics and opens release notes. The constructor lays out the frame, creates
 * its dialogs and registers this object as the listener for nearly every control. A file reaches a
 * check in one of two ways: the Controlla button (eseguiControllo) or a drop on the window
 * (DropListner). Both store the path in nomeFileInput and then call the subclass's parteControllo.
 * The per-model control classes are reached only by reflection through short class names, both to
 * read their descriptions for the model list and to poll their percentage and status during a
 * check. aggiornaGauge polls only while the shared parmThread field is 2, and init must run before
 * construction for the DCM option to follow the resource setting.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.utility.StampaDicD;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Pannello generale di ausilio al controllo della fornitura.
 */
public abstract class AControlli2012 extends javax.swing.JFrame implements java.awt.event.ActionListener,
    java.awt.event.ItemListener, java.awt.event.MouseListener,
    java.awt.event.WindowListener, Runnable

{

	private static final long serialVersionUID = 5701049173387106926L;
	protected String titolo = "";
	/**
	 * The constructor passes this static reference, not this, as the drop target's component.
	 */
	protected static AControlli2012 self;

	/**
	 * Two-digit year suffix; joined after "20" it forms the four-digit year, e.g. "20" + "12"
	 * gives "2012", matched in model descriptions and used in the release-notes path.
	 */
	protected final String ANNO = "12";

	protected java.awt.Panel pannello = new java.awt.Panel();
	protected java.awt.Button bControlla;
	protected java.awt.Button bVisualizzatore;
	protected java.awt.Button bDiagnostici;
	protected java.awt.Button bChiudi;
	protected java.awt.Button bModelli;
	protected java.awt.Button bChiudiMes;
	protected java.awt.Button bOKDiagn;
	protected java.awt.Button bNoteDiVersione;
	protected java.awt.Label statusBar = new java.awt.Label(
	    "Selezionare Modello", Label.CENTER);
	protected java.awt.List listaModelli;

	protected java.awt.FileDialog fileDialogInput;
	protected java.awt.FileDialog fileDialogDgn;
	protected java.awt.FileDialog fileDialogOutput;

	protected LightProgressBar gauge = new LightProgressBar();

	protected java.awt.Checkbox checkSoloControllo;
	protected java.awt.Checkbox checkAncheDCM;
	protected java.awt.Checkbox check1;
	protected java.awt.Checkbox check2;
	protected java.awt.Checkbox check3;
	protected java.awt.CheckboxGroup checkGroup = new java.awt.CheckboxGroup();
	protected java.awt.CheckboxGroup checkGroupDiagn = new java.awt.CheckboxGroup();

	protected java.awt.Dialog dialogForn;
	protected java.awt.Dialog dialogMes;
	protected java.awt.Dialog dialogDiagn;
	protected java.awt.Dialog dialogModelli;
	protected java.awt.TextArea tArea = new java.awt.TextArea();
	protected java.awt.Button bFornSi;
	protected java.awt.Button bFornNo;

	/**
	 * Answer from the multi-file question dialog: true after Si, false after No; it keeps its last
	 * value until the dialog is answered again.
	 */
	protected boolean flagMulti = false;
	/**
	 * Full path of the file to check; both the file-dialog path and the drop path set it just
	 * before parteControllo reads it.
	 */
	protected String nomeFileInput = "";

	/**
	 * Read once when the class loads; execute compares these values to choose how to launch an
	 * external viewer.
	 */
	protected static final String OS = System.getProperty("os.name");
	protected static final String OS_VER = System.getProperty("os.version");

	/**
	 * control is started by parteGauge at minimum priority; barra is created there too, with
	 * priority 2.
	 */
	protected Thread control = null;
	protected Thread barra = null;
	/**
	 * Signal shared between threads: parteGauge sets 1 before starting control, and aggiornaGauge
	 * keeps polling only while the value is 2, so any other value ends the polling loop after its
	 * current pass.
	 */
	protected int parmThread = 0;
	/**
	 * Level chosen in dialogDiagn, "1", "2" or "3" for the three checkboxes; it stays "" until OK
	 * is pressed.
	 */
	protected String flagDiagnostico = "";
	protected java.awt.Label labelPercentuale = new java.awt.Label();
	/**
	 * 1 when the "dcm" resource parameter is exactly "1", otherwise 0; set by init and read by the
	 * constructor to enable checkAncheDCM.
	 */
	protected static int pDCM = 0;
	/**
	 * aggiornaGauge searches this text for fixed substrings to decide which control class to poll.
	 */
	protected String descrizioneMain = "";
	protected java.awt.Label labelDescControlli = new java.awt.Label();

	/**
	 * Base for the release-notes address; actionPerformed appends dichiarazioni/20, the year,
	 * /pdf/, getNomeNoteVer() and .pdf.
	 */
	protected final String jswPath = "http://jws.telrelio.it/jws/";
	/**
	 * True when the current check came from a drop, false when it came from the file dialog; each
	 * path sets it just before parteControllo.
	 */
	protected boolean modalitaDrop = false;

	/**
	 * Costruisce la finestra principale e le finestre di dialogo.
	 */
	public AControlli2012() {
		super();

		add(labelPercentuale);

		// titolo still holds its initial value here, because a subclass constructor body runs only
		// after this one returns.
		setName(this.titolo);
		setTitle(this.titolo);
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
		bottom.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

		pannello.add(top, "North");
		pannello.add(cen, "Center");
		pannello.add(bottom, "South");

		// Costruisce la lista dei modelli
		listaModelli = new List();
		listaModelli.setFont(new Font("Courier", Font.PLAIN, 12));
		// insertLineModelli fills the list by reflection; a model whose control class is absent or
		// whose description is short adds no row.
		listaModelli = insertLineModelli(listaModelli);

		labelDescControlli.setBackground(java.awt.Color.lightGray);
		top.add(new Label("Modello in fase di controllo"), "North");
		top.add(labelDescControlli, "Center");

		checkSoloControllo = new Checkbox();
		checkSoloControllo.setName("checkSoloControllo");
		checkSoloControllo.setBounds(28, 91, 143, 23);
		checkSoloControllo.setLabel("Solo controllo");
		checkAncheDCM = new Checkbox();
		checkAncheDCM.setName("checkAncheDCM");
		checkAncheDCM.setBounds(28, 117, 429, 23);
		checkAncheDCM
		    .setLabel("Controllo e creazione del file contenente i soli documenti conformi");
		// pDCM is static and set only by init, so init must run before construction for this
		// option to be enabled.
		checkAncheDCM.setEnabled(pDCM == 1 ? true : false);

		checkSoloControllo.setCheckboxGroup(checkGroup);
		checkAncheDCM.setCheckboxGroup(checkGroup);
		// The two options form a radio group, starting on "Solo controllo".
		checkSoloControllo.setState(true);

		GridLayout g = new GridLayout(2, 1);
		Panel boxPanel = new Panel();
		boxPanel.setLayout(g);
		boxPanel.add(checkSoloControllo);
		boxPanel.add(checkAncheDCM);

		cen.add(boxPanel, "North");
		gauge.setName("BarIndicator");

		GridBagConstraints gbc;

		gbc = new GridBagConstraints();
		Panel panGauge = new Panel();
		panGauge.setName("ContentsPane");
		panGauge.setLayout(new GridBagLayout());
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = gbc.HORIZONTAL;
		gbc.anchor = gbc.CENTER;
		gbc.weightx = 1.0D;
		gbc.weighty = 0.0D;
		gbc.insets = new java.awt.Insets(0, 5, 0, 5);
		panGauge.add(gauge, gbc);

		cen.add(panGauge, "Center");
		cen.add(statusBar, "South");

		bControlla = new java.awt.Button("Controlla");
		bVisualizzatore = new java.awt.Button("Visualizzatore");
		bDiagnostici = new java.awt.Button("Diagnostici");
		bModelli = new java.awt.Button("Modelli");
		bNoteDiVersione = new java.awt.Button("Note Ver.");
		bChiudi = new java.awt.Button("Chiudi");
		bControlla.setEnabled(true);

		bottom.add(bControlla);
		bottom.add(bVisualizzatore);
		bottom.add(bDiagnostici);
		bottom.add(bModelli);
		bottom.add(bNoteDiVersione);
		bottom.add(bChiudi);

		// Each dialog gets its own new hidden Frame as owner rather than this window.
		dialogModelli = new Dialog(new Frame());
		dialogModelli.setLayout(new BorderLayout());
		dialogModelli.setName("Descrizioni Modello e versioni");
		dialogModelli.setTitle("Descrizioni Modello e versioni");
		dialogModelli.setLocation(150, 150);
		dialogModelli.setSize(480, 150);
		dialogModelli.setModal(true);
		dialogModelli.setResizable(true);
		dialogModelli.add(listaModelli, "Center");

		// FileDialog is modal, so setVisible(true) returns only after the user chooses or cancels;
		// getFile() is then null on cancel, which eseguiControllo and the Diagnostici handler
		// test.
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

		dialogForn = new Dialog(new Frame());
		dialogForn.setName("DialogForn");
		dialogForn.setTitle("Domanda");
		dialogForn.setLayout(new BorderLayout());
		dialogForn.setLocation(100, 100);
		dialogForn.setSize(200, 100);
		// Modal, so code that shows this dialog waits until Si or No sets flagMulti and disposes
		// it.
		dialogForn.setModal(true);
		dialogForn.setResizable(false);

		Panel topPane = new Panel();
		topPane.setName("ContentsPane");
		topPane.setLayout(new BorderLayout());
		Label l = new java.awt.Label("La Fornitura è su più File?");
		l.setAlignment(java.awt.Label.CENTER);
		topPane.add(l, "Center");

		Panel centerPane = new Panel(new FlowLayout(FlowLayout.CENTER, 20, 20));

		bFornSi = new java.awt.Button("   Si   ");
		bFornNo = new java.awt.Button("   No   ");

		centerPane.add(bFornSi);
		centerPane.add(bFornNo);

		dialogForn.add(topPane, "North");
		dialogForn.add(centerPane, "South");

		dialogMes = new Dialog(new Frame());
		dialogMes.setName("Dialog3");
		dialogMes.setBounds(100, 100, 460, 270);
		dialogMes.setTitle("Fine");
		dialogMes.setModal(true);
		// With a null layout, the button and text area are placed by their absolute bounds inside
		// the 460 by 270 dialog.
		dialogMes.setLayout(null);
		dialogMes.setResizable(false);

		bChiudiMes = new java.awt.Button();
		bChiudiMes.setName("Button5");
		bChiudiMes.setBounds(160, 205, 125, 30);
		bChiudiMes.setLabel("Chiudi");
		dialogMes.add(bChiudiMes, bChiudiMes.getName());

		tArea = new java.awt.TextArea();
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

		check1 = new java.awt.Checkbox();
		check1.setName("check1");
		check1.setBounds(5, 30, 390, 25);
		check1
		    .setLabel("Elenco dei diagnostici Totali relativi alle dichiarazioni ");
		check2 = new java.awt.Checkbox();
		check2.setName("check2");
		check2.setBounds(5, 55, 450, 25);
		check2
		    .setLabel("Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale");
		check3 = new java.awt.Checkbox();
		check3.setName("check3");
		check3.setBounds(5, 80, 390, 25);
		check3
		    .setLabel("Elenco dei diagnostici relativi alle sole dichiarazioni scartate");

		// Exclusive group, starting on level 1, so bOKDiagn finds a single checked box in normal
		// use.
		check1.setCheckboxGroup(checkGroupDiagn);
		check2.setCheckboxGroup(checkGroupDiagn);
		check3.setCheckboxGroup(checkGroupDiagn);
		check1.setState(true);
		dialogDiagn.add(check1);
		dialogDiagn.add(check2);
		dialogDiagn.add(check3);

		bOKDiagn = new java.awt.Button();
		bOKDiagn.setName("bOKDiagn");
		bOKDiagn.setBounds(188, 130, 125, 30);
		bOKDiagn.setLabel("OK");
		dialogDiagn.add(bOKDiagn, bOKDiagn.getName());

		// Aggiunge una classe per gestire il drop del file.
		DropTarget dt = new DropTarget(self, new DropListner());
		setDropTarget(dt);

		// This one object listens to the frame, to dialogModelli and to the buttons; the handlers
		// tell sources apart by identity.
		addWindowListener(this);
		dialogModelli.addWindowListener(this);

		// Mouse listeners drive the status-bar hints in mouseEntered and mouseExited; bModelli,
		// bOKDiagn, bChiudiMes and the Si/No buttons are registered only for actions.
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
		bModelli.addActionListener(this);

	} /*
			 * (non-Javadoc)
			 *
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
			 * ActionEvent)
			 */

	@Override
  public void actionPerformed(java.awt.event.ActionEvent e) {

		// Each source is tested with its own if rather than else-if; since the buttons are
		// distinct objects, only one branch matches.
		if (e.getSource() == bChiudi) {
			dispose();
			System.exit(0);
		}

		if (e.getSource() == bChiudiMes) {
			dialogMes.dispose();
		}

		if (e.getSource() == bModelli) {
			dialogModelli.setVisible(true);
		}

		if (e.getSource() == bControlla) {
			// eseguiControllo returns 0 both on success and on cancel, so the error dialog appears
			// only for a positive code.
			int rc = eseguiControllo();
			if (rc > 0) {
				dialogMes.setTitle("Errore!");
				// Codes 14, 16 and 24 get their own message; any other positive code shows the
				// dialog with whatever text tArea last held.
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
			// The group is exclusive, so exactly one of these tests normally holds and
			// flagDiagnostico becomes "1", "2" or "3".
			if (check1.getState())
			 {
				flagDiagnostico = "1";
			}
			if (check2.getState())
			 {
				flagDiagnostico = "2";
			}
			if (check3.getState())
			 {
				flagDiagnostico = "3";
			}
			dialogDiagn.dispose();
		}



		if (e.getSource() == bVisualizzatore) {
			// Each click creates a new viewer window, with this frame passed to it.
			StampaDicD pVisualizzatore = new StampaDicD(this);
			pVisualizzatore.setVisible(true);
		}

		if (e.getSource() == bDiagnostici) {
			// Reuses the input file dialog; on cancel nothing is shown, and visualizza receives
			// level "0", not the level chosen in dialogDiagn.
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() != null) {
				visualizza(fileDialogInput.getDirectory() + fileDialogInput.getFile(),
				    "0");
			}
		}

		if (e.getSource() == bNoteDiVersione) {

			// With the default getNomeNoteVer, the path ends in
			// dichiarazioni/2012/pdf/NoteDiVersione.pdf; execute hands it to the operating
			// system's launcher.
			execute(jswPath + "dichiarazioni/20" + ANNO + "/pdf/" + getNomeNoteVer()
			    + ".pdf");

		}

	}

	/**
	 * Implemented by subclasses to show the diagnostics of inputFile at the given level; the
	 * Diagnostici handler ignores the returned code.
	 */
	protected abstract int visualizza(String inputFile, String livelloDgn);

	/**
	 * Aggiornamento barra indicatore progressivo.
	 */


	public void aggiornaGauge() {
		// Starting at 0 lets the first test pass when parmThread is 2; the loop ends once a polled
		// percentage exceeds 100 or parmThread changes.
		int i = 0;
		// la percentuale viene letta dal controllo in corso, finche' supera 100 o il controllo termina
		while (i <= 100 && parmThread == 2) {
			String stato = "";
			// Re-read on every pass, so a change of descrizioneMain switches the polled class on
			// the next pass.
			String descrizione = this.descrizioneMain;
			// The blocks are independent ifs: when a description contains several keys, the last
			// matching block wins; when none matches, stato stays "" and i keeps its previous
			// value. A missing class yields 0 and "".
			if (descrizione.indexOf("RET" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MRET12", "getPercentuale");
				stato = getStaticStringDaClass("MRET12", "getStato");
			}

			if (descrizione.indexOf("IVA/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MIVA12", "getPercentuale");
				stato = getStaticStringDaClass("MIVA12", "getStato");
			}

			if (descrizione.indexOf("770 Ordinario " + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("M77012", "getPercentuale");
				stato = getStaticStringDaClass("M77012", "getStato");
			}

			if (descrizione.indexOf("770 Semplificato " + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("M77S12", "getPercentuale");
				stato = getStaticStringDaClass("M77S12", "getStato");
			}

			if (descrizione.indexOf("Unico PF/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MUNI12", "getPercentuale");
				stato = getStaticStringDaClass("MUNI12", "getStato");
			}

			if (descrizione.indexOf("730/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("M73012", "getPercentuale");
				stato = getStaticStringDaClass("M73012", "getStato");
			}

			// The key needs "Emersione" directly followed by the year, so "Emersione Progressiva
			// 2012" does not match here and is caught only by the next block.
			if (descrizione.indexOf("Emersione " + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MELI02", "getPercentuale");
				stato = getStaticStringDaClass("MELI02", "getStato");
			}

			if (descrizione.indexOf("Emersione Progressiva " + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MELP12", "getPercentuale");
				stato = getStaticStringDaClass("MELP12", "getStato");
			}

			if (descrizione.indexOf("Unico SP/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MU5012", "getPercentuale");
				stato = getStaticStringDaClass("MU5012", "getStato");
			}

			if (descrizione.indexOf("Unico SC/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MU6012", "getPercentuale");
				stato = getStaticStringDaClass("MU6012", "getStato");
			}

			if (descrizione.indexOf("Unico SE/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MU6112", "getPercentuale");
				stato = getStaticStringDaClass("MU6112", "getStato");
			}

			if (descrizione.indexOf("Scelte/" + "20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MSCE12", "getPercentuale");
				stato = getStaticStringDaClass("MSCE12", "getStato");
			}

			if (descrizione.indexOf("Stampati Fiscali") >= 0)
			 {
				i = getStaticIntDaClass("MFOR02", "getPercentuale");
				stato = getStaticStringDaClass("MFOR02", "getStato");
			}

			if (descrizione.indexOf("Comunicazione annuale dati IVA") >= 0)
			 {
				i = getStaticIntDaClass("MIVC12", "getPercentuale");
				stato = getStaticStringDaClass("MIVC12", "getStato");
			}

			if (descrizione.indexOf("Concordato Preventivo Biennale 20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MCAP12", "getPercentuale");
				stato = getStaticStringDaClass("MCAP12", "getStato");
			}

			if (descrizione.indexOf("Consolidato Naz. Mondiale 20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MCNM12", "getPercentuale");
				stato = getStaticStringDaClass("MCNM12", "getStato");
			}

			if (descrizione.indexOf("Comunicazione Consolidato Nazionale") >= 0)
			 {
				i = getStaticIntDaClass("MCCN12", "getPercentuale");
				stato = getStaticStringDaClass("MCCN12", "getStato");
			}

			if (descrizione.indexOf("Comunicazione Trasparenza Fiscale") >= 0)
			 {
				i = getStaticIntDaClass("MCTR12", "getPercentuale");
				stato = getStaticStringDaClass("MCTR12", "getStato");
			}

			if (descrizione.indexOf("Denunce Mensili Analitiche") >= 0)
			 {
				i = getStaticIntDaClass("MINP12", "getPercentuale");
				stato = getStaticStringDaClass("MINP12", "getStato");
			}

			if (descrizione.indexOf("Comunicazioni dati CAF") >= 0)
			 {
				i = getStaticIntDaClass("MCAF12", "getPercentuale");
				stato = getStaticStringDaClass("MCAF12", "getStato");
			}

			if (descrizione.indexOf("Comunicazione dich. d'intento") >= 0)
			 {
				i = getStaticIntDaClass("MIVD12", "getPercentuale");
				stato = getStaticStringDaClass("MIVD12", "getStato");
			}

			if (descrizione.indexOf("Modello IVA TR") >= 0)
			 {
				i = getStaticIntDaClass("MIVT12", "getPercentuale");
				stato = getStaticStringDaClass("MIVT12", "getStato");
			}

			if (descrizione.indexOf("Modello RichiestaRimborso") >= 0)
			 {
				i = getStaticIntDaClass("MRRF12", "getPercentuale");
				stato = getStaticStringDaClass("MRRF12", "getStato");
			}

			if (descrizione.indexOf("Comunicazione IRAP") >= 0)
			 {
				i = getStaticIntDaClass("MCOI12", "getPercentuale");
				stato = getStaticStringDaClass("MCOI12", "getStato");
			}

			if (descrizione.indexOf("Dichiarazione Modello IRAP") >= 0)
			 {
				i = getStaticIntDaClass("MIRA12", "getPercentuale");
				stato = getStaticStringDaClass("MIRA12", "getStato");
			}

			if (descrizione.indexOf("Agevolazione ZFU 20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MZFU12", "getPercentuale");
				stato = getStaticStringDaClass("MZFU12", "getStato");
			}

			if (descrizione.indexOf("Modello INTRA 12") >= 0)
			 {
				i = getStaticIntDaClass("MT1212", "getPercentuale");
				stato = getStaticStringDaClass("MT1212", "getStato");
			}

			if (descrizione.indexOf("Modello INTRA 13") >= 0)
			 {
				i = getStaticIntDaClass("MT1312", "getPercentuale");
				stato = getStaticStringDaClass("MT1312", "getStato");
			}

			if (descrizione.indexOf("Comunicazione IVL 20" + ANNO) >= 0)
			 {
				i = getStaticIntDaClass("MIVL12", "getPercentuale");
				stato = getStaticStringDaClass("MIVL12", "getStato");
			}

			// These keys carry no year and match any description that contains the fixed text.
			if (descrizione.indexOf("S.I.R.I.A.") >= 0)
			 {
				i = getStaticIntDaClass("MOCS00", "getPercentuale");
				stato = getStaticStringDaClass("MOCS00", "getStato");
			}
			if (descrizione.indexOf("I.R.I.S.") >= 0)
			 {
				i = getStaticIntDaClass("MRSO00", "getPercentuale");
				stato = getStaticStringDaClass("MRSO00", "getStato");
			}

			// Status text and bar value are refreshed on every pass, roughly once per millisecond
			// given the 1 ms sleep.
			statusBar.setText(stato);
			gauge.setValue(i);

			try {
				// An interruption is swallowed, so interrupting the thread does not end the loop;
				// only parmThread or the percentage does.
				Thread.sleep(1l);
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Chiede il file da controllare e avvia il controllo; ritorna 24 in caso
	 * di eccezione.
	 */
	protected int eseguiControllo() {
		try {
			fileDialogInput.setVisible(true);
			// Null means the user cancelled; returning 0 lets actionPerformed skip the error
			// message.
			if (fileDialogInput.getFile() == null)

				return 0;

			nomeFileInput = fileDialogInput.getDirectory() + fileDialogInput.getFile();
			// Marks the run as dialog-started before parteControllo reads the flag.
			this.modalitaDrop = false;
			return parteControllo();

		}

		catch (Throwable ivjExc) {
			// Catching Throwable, not just Exception, means errors are also reported as code 24,
			// "Eccezione interna".
			return 24;
		}
	}

	/**
	 * Esegue il controllo del file indicato in nomeFileInput.
	 *
	 * @throws Exception
	 */
	protected abstract int parteControllo() throws Exception;

	/**
	 * Stabilisce quale controllo eseguire in testa all'xml.
	 *
	 */
	protected String ricercaNomeSuXML(final char[] modC) {

		// The characters are taken as the beginning of the XML document, where the tag is
		// searched.
		final String testaXml = new String(modC);
		final String tag = "CodiceFornitura>";
		// If the tag is absent the name is "M" alone, which names no control class; a tag with
		// fewer than five characters after it throws StringIndexOutOfBoundsException.
		final int pos = testaXml.indexOf(tag) + tag.length();
		if (pos < tag.length()) return "M";
		// Takes the five characters after the tag and prefixes M; e.g. "ABCDE" after the tag
		// yields "MABCDE", the six-character form of the control class names.
		return "M" + testaXml.substring(pos, pos + 5);

	}

	/**
	 * Invoca un metodo statico intero della classe di controllo indicata.
	 * 
	 */
	public int getStaticIntDaClass(final String classe, final String metodo) {
		try {
			// Names resolve in a fixed package, so classe is a short name such as "MIVA12".
			final Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."
			    + classe);
			// Looks up a public no-argument method; it must be static, because invoke ignores the
			// Class receiver only for static methods, and any other case fails into the catch.
			final Method met = mainClass.getMethod(metodo);
			// Any lookup, access, invocation or Integer cast failure lands in the catch and yields
			// 0, so a missing class shows as 0 percent.
			return ((Integer) met.invoke(mainClass)).intValue();
		} catch (final Exception e) {
			System.out.println("Classe: " + classe
			    + " non trovata. Descrizione non esiste.");
			return 0;
		}
	}

	/**
	 * Invoca un metodo statico stringa della classe di controllo indicata.
	 * 
	 */
	public String getStaticStringDaClass(final String classe, final String metodo) {
		try {
			final Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."
			    + classe);
			final Method met = mainClass.getMethod(metodo);
			// Failures yield "", which insertDescrModello and insertLineModelli treat as no
			// description.
			return (String) met.invoke(mainClass);
		} catch (final Exception e) {
			System.out.println("Classe: " + classe
			    + " non trovata. Descrizione non esiste.");
			return "";
		}
	}

	/**
	 * Esegue una cmdline e ritorna un codice di errore.
	 *
	 */
	public static int handleExt(final String np) {

		boolean ex = false;
		Process p = null;

		try {
			final Runtime r = Runtime.getRuntime();
			// Runtime.exec splits np on whitespace into command and arguments, with no shell
			// involved.
			p = r.exec(np);
			ex = true;
		} catch (final Exception e) {
			ex = false;
			// -1111 marks a command that could not be started, keeping it apart from exit codes of
			// a started process.
			return -1111;
		}

		if (ex) {
			try {
				// Blocks the caller until the process ends, then returns its exit code.
				final int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (final InterruptedException e) {
				e.printStackTrace();
				// An interrupted wait is reported as 0, the same value a successful run returns.
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Compone la riga della lista dei modelli con la descrizione del controllo.
	 * 
	 */
	protected String insertDescrModello(final String nameClass) {
		try {
			// Splits the description at 35 characters and inserts a space; e.g. a 40-character
			// description gives its first 35 characters, a space, then its last 5. A shorter text,
			// including "" from a missing class, throws into the catch below.
			return getStaticStringDaClass(nameClass, "descrizione").substring(0, 35)
			    + " " + getStaticStringDaClass(nameClass, "descrizione").substring(35);

		} catch (final IndexOutOfBoundsException ex) {
			System.out.println("No descrizione " + nameClass);
			// The empty string tells insertLineModelli to skip this model.
			return "";
		}
	}

	/**
	 * Compone la lista dei modelli.
	 * 
	 */
	public List insertLineModelli(List c) {

		// Short names of control classes, in the order their rows appear in the list.
		final String[] mainModelli = { "M77S12", "M77012", "MIVA12", "MUNI12", "MU5012",
		    "MU6012", "MU6112", "MSCE12", "MCNM12", "MCPM12", "MCSO12", "MZFU12" };

		String desc = "";

		for (int i = 0; i < mainModelli.length; i++) {
			desc = insertDescrModello(mainModelli[i]);
			if (desc.length() > 0)
				c.add(desc);
		}

		// Length is tested on the trimmed text, but the slice below is taken from the untrimmed
		// text.
		if (getStaticStringDaClass("MUNI12", "descrizione").trim().length() > 55) {
			final String descrStudi = getStaticStringDaClass("MUNI12", "descrizione")
			    .substring(55);
			// The tail from index 55 is rebuilt as characters 0 to 16, 18 spaces, characters 23 to
			// 28, two spaces, then everything from 33; the tail must be at least 33 characters
			// long or substring throws out of this method.
			c.add(descrStudi.substring(0, 17) + "                  "
			    + descrStudi.substring(23, 29) + "  " + descrStudi.substring(33));
		} else {
			System.out.println("Controlli Studi di Settore non installato");
		}

		// Returns the same list object it received, now filled.
		return c;
	}

	/**
	 * Invoca metodo dinamico con array di stringhe come argomento.
	 * 
	 */
	public void invokeClassWithParamArrStr(final String classe,
	    final String metodo, final Object[] param) {
		try {
			final Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."
			    + classe);
			// Matches only a public method whose single parameter is String[].
			final Method met = mainClass.getMethod(metodo,
			    new Class[] { String[].class });
			// param is spread as the argument list, so it must hold one element that is the
			// String[], e.g. new Object[] { paramInput(a, b) }; passing paramInput(a, b) itself
			// would give two arguments and fail.
			met.invoke(mainClass, param);
		} catch (final Exception e) {
			// Failures are printed and swallowed; the caller gets no signal that the call did not
			// happen.
			System.out.println("Classe: " + classe
			    + " non trovata. Descrizione non esiste.");
			e.printStackTrace();
		}
	}

	/**
	 * Invoca metodo dinamico con un Integer come argomento.
	 * 
	 */
	public void invokeClassWithParamInt(final String classe, final String metodo,
	    final Object[] param) {
		try {
			final Class<?> mainClass = Class.forName("it.zallavo.entrate.sco.main."
			    + classe);
			final Method met = mainClass.getMethod(metodo,
			    new Class[] { Integer.class });
			// param must hold one Integer, e.g. new Object[] { Integer.valueOf(2) }; a method
			// declared with a primitive int would not match Integer.class in getMethod.
			met.invoke(mainClass, param);
		} catch (final Exception e) {
			System.out.println("Classe: " + classe
			    + " non trovata. Descrizione non esiste.");
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */

	@Override
  public void itemStateChanged(java.awt.event.ItemEvent e) {

	}

	/**
	 * Carica la parte statiche della classe.
	 */
	protected static void init() {
		final UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
		// Only the exact text "1" enables DCM; any other value, including "1" with surrounding
		// spaces, gives 0.
		pDCM = p.getDescrizione("dcm").equals("1") ? 1 : 0;

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */

	@Override
  public void mouseClicked(java.awt.event.MouseEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */

	@Override
  public void mouseEntered(java.awt.event.MouseEvent e) {

		// Hints are shown while the pointer is over a button; mouseExited clears them.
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

		if (e.getSource() == bModelli) {
			statusBar.setText("Lista dei Modelli controllabili");
		}

		if (e.getSource() == bNoteDiVersione) {
			statusBar.setText("Documento con le Note di " + "Versione");
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */

	@Override
  public void mouseExited(java.awt.event.MouseEvent e) {

		if (e.getSource() == bControlla || e.getSource() == bVisualizzatore
		    || e.getSource() == bChiudi || e.getSource() == bDiagnostici
		    || e.getSource() == bModelli || e.getSource() == bNoteDiVersione) {
			// Blanks the bar rather than restoring the initial "Selezionare Modello".
			statusBar.setText(" ");
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */

	@Override
  public void mousePressed(java.awt.event.MouseEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */

	@Override
  public void mouseReleased(java.awt.event.MouseEvent e) {
	}

	/**
	 * Costruisce l'array dei parametri.
	 *
	 */
	public String[] paramInput(final String arg1) {
		// Builds the String[] for invokeClassWithParamArrStr; the result must still be wrapped as
		// the single element of an Object[].
		final String mioArray[] = new String[1];
		mioArray[0] = arg1;
		return mioArray;
	}

	/**
	 * Costruisce l'array dei parametri.
	 *
	 */
	public String[] paramInput(final String arg1, final String arg2) {
		final String mioArray[] = new String[2];
		mioArray[0] = arg1;
		mioArray[1] = arg2;
		return mioArray;
	}

	/**
	 * Costruisce l'array dei parametri.
	 *
	 */
	public String[] paramInput(final String arg1, final String arg2,
	    final String arg3) {
		final String mioArray[] = new String[3];
		mioArray[0] = arg1;
		mioArray[1] = arg2;
		mioArray[2] = arg3;
		return mioArray;
	}

	/**
	 * Disabilita i pulsanti e avvia il thread di controllo.
	 */
	public void parteGauge() {
		// Disabled so that neither a second check nor a diagnostic view can be started from these
		// buttons while this one runs.
		bControlla.setEnabled(false);
		bDiagnostici.setEnabled(false);
		// Both threads run this object's run method; only control is started here.
		control = new Thread(this);
		control.setPriority(Thread.MIN_PRIORITY);
		barra = new Thread(this);
		barra.setPriority(2);
		// Set to 1 before start, so the new thread sees 1 from its first step; aggiornaGauge will
		// not poll until the value becomes 2.
		setThread(1);
		control.start();
	}

	/**
	 * Imposta il parametro letto dal thread in esecuzione.
	 *
	 */
	protected synchronized void setThread(final int i) {
		// Synchronized write of the signal shared with the running threads.
		parmThread = i;
	}

	/**
	 * Esegue un processo su diverse piattaforme.
	 * 
	 */
	protected int execute(String path) {
		// scelta picks the launch form: 1 and 2 use start, 3 uses cmd.exe /C start with a window
		// title, and 0 launches nothing.
		int scelta = 0;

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

		// A Windows name with a version starting with 6 or 7, e.g. "6.1", selects form 3 whatever
		// the exact name is.
		if (OS.startsWith("Windows") && OS_VER.startsWith("6")) {
			path = "\"" + path + "\"";
			scelta = 3;

		}

		if (OS.startsWith("Windows") && OS_VER.startsWith("7")) {
			path = "\"" + path + "\"";
			scelta = 3;

		}

		System.out.println(OS);
		System.out.println(OS_VER);

		System.out.println(path);

		// Set before launching; the launcher call below blocks until the started command ends.
		statusBar.setText("Scrittura Diagnostici in Corso ... ");
		switch (scelta) {
		case 1:

			// A non-zero result, including -1111 when the command cannot start, shows the message
			// dialog and returns 16; zero returns 0.
			if (handleExt("start " + path) != 0) {
				tArea.setText("Esecuzione Terminata correttamente il file " + "visualizzabile è: \n" + path);
				dialogMes.setVisible(true);
				System.out.println("errore");
				return 16;
			} else
			 {
				return 0;
			}

		case 2:
			if (handleExt("start " + path) != 0) {
				tArea.setText("Esecuzione Terminata correttamente il file " + "visualizzabile è: \n" + path);
				dialogMes.setVisible(true);
				System.out.println("errore");
				return 16;
			} else
			 {
				return 0;
			}

		case 3:
			// The quoted "Visualizza" fills the title argument of start, so the quoted path after
			// it is taken as the target rather than as a title.
			if (handleExt("cmd.exe /C start \"Visualizza\" " + path) != 0) {
				tArea.setText("Esecuzione Terminata correttamente il file " + "visualizzabile è: \n" + path);
				dialogMes.setVisible(true);
				System.out.println("errore");
				return 16;
			} else
			 {
				return 0;
			}

		// Unrecognised system: only the message with the path is shown, and the method returns 0.
		default:

			tArea.setText("Esecuzione Terminata correttamente il file " + "visualizzabile è: \n" + path);
			dialogMes.setVisible(true);
			System.out.println("Sistema non trovato");
		}
		return 0;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent
	 * )
	 */

	@Override
  public void windowActivated(java.awt.event.WindowEvent e) {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */

	@Override
  public void windowClosed(java.awt.event.WindowEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */

	@Override
  public void windowClosing(java.awt.event.WindowEvent e) {
		// Closing the main window ends the JVM; closing the model list only disposes it, so
		// bModelli can show it again.
		if (e.getSource() == this) {
			dispose();
			System.exit(0);
		}
		if (e.getSource() == dialogModelli) {
			dialogModelli.dispose();
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.
	 * WindowEvent)
	 */

	@Override
  public void windowDeactivated(java.awt.event.WindowEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.
	 * WindowEvent)
	 */

	@Override
  public void windowDeiconified(java.awt.event.WindowEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.
	 * WindowEvent)
	 */

	@Override
  public void windowIconified(java.awt.event.WindowEvent e) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.
	 * WindowEvent)
	 */

	@Override
  public void windowOpened(java.awt.event.WindowEvent e) {
	}

	/**
	 * Handles drops on the frame by starting a check on a single dropped file; the drag callbacks
	 * are left empty.
	 */
	public class DropListner implements DropTargetListener {

		@Override
    public void dragEnter(DropTargetDragEvent dtde) {

		}

		@Override
    public void dragOver(DropTargetDragEvent dtde) {

		}

		@Override
    public void dropActionChanged(DropTargetDragEvent dtde) {

		}

		@Override
    public void dragExit(DropTargetEvent dte) {

		}

		@Override
    public void drop(DropTargetDropEvent dtde) {
			Transferable obj = dtde.getTransferable();
			DataFlavor[] data = obj.getTransferDataFlavors();
			for (int i = 0; i < data.length; i++) {
				// Only the Java file-list flavour is handled; a drop offering no such flavour is
				// never accepted.
				if (data[i].isFlavorJavaFileListType()) {
					dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
					try {
						Object list = obj.getTransferData(data[i]);
						// The list's text form, e.g. "[/a/b.xml]", is stripped of brackets and
						// split on commas, so one dropped file gives one entry.
						String[] listaFile = list.toString().replace("[", "").replaceAll("]",
						    "").split(",");
						if (listaFile.length <= 1) {
							for (int j = 0; j < listaFile.length; j++) {
								try {
									// trim removes the space that follows each comma in the list's
									// text form.
									nomeFileInput = listaFile[j].trim();
									modalitaDrop = true;
									// Same entry point as the button path, but a failure here is
									// only printed, not shown in the message dialog.
									parteControllo();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} else
						 {
							// Two or more entries put a message in the label instead of starting a
							// check.
							labelDescControlli.setText("Non si possono rilasciare più di un file.");
						}
						System.out.println(list);
					} catch (UnsupportedFlavorException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

	/**
	 * Subclasses may override this to point the release-notes button at a different PDF name.
	 */
	protected String getNomeNoteVer() {
		return "NoteDiVersione";
	}
}
