/*
 * Builds and runs the AWT window that checks a "Comunicazione Polivalente" file, as a single
 * shared instance held in the inherited static field self. Buttons, checkboxes and dialogs are
 * wired to this object as listener. run() branches on parmThread. When it is 1, it calls MNSP00's
 * main by reflection with input, diagnostic and optionally DCM paths, resets the UI, asks for a
 * diagnostic level and then shows the result through visualizza. When it is 2, it only refreshes
 * the gauge. insertLineModelli fills the list of checkable models from MNSP00's static
 * descrizione.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modNSP.VisualSpesometro;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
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
import java.awt.dnd.DropTarget;
import java.awt.event.MouseEvent;

public class AControlliNSP2013 extends AControlli2013multi {

	private static final long serialVersionUID = -7409224295587762100L;

	
	
	public AControlliNSP2013() {
		add(labelPercentuale);
		setName("Comunicazione Polivalente  ver. 1.1.0");
		setTitle("Comunicazione Polivalente  ver. 1.1.0");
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

		listaModelli = new List();
		listaModelli.setFont(new Font("Courier", Font.PLAIN, 12));
		listaModelli = insertLineModelli(listaModelli);

		labelDescControlli.setBackground(Color.lightGray);
		top
				.add(new Label("Modello in fase di controllo"),
						BorderLayout.NORTH);
		top.add(labelDescControlli, BorderLayout.CENTER);

		checkSoloControllo = new Checkbox();
		checkSoloControllo.setName("checkSoloControllo");
		checkSoloControllo.setBounds(28, 91, 143, 23);
		checkSoloControllo.setLabel("Solo controllo");

		checkAncheDCM = new Checkbox();
		checkAncheDCM.setName("checkAncheDCM");
		checkAncheDCM.setBounds(28, 117, 429, 23);
		checkAncheDCM
				.setLabel("Controllo e creazione del file contenente i soli documenti conformi");
		// The DCM option can only be chosen when pDCM equals 1; otherwise the window offers the
		// plain check only.
		checkAncheDCM.setEnabled(pDCM == 1);

		// Sharing checkGroup turns the two checkboxes into radio buttons, and "Solo controllo"
		// starts selected. So run() passes two paths to MNSP00 unless the user picks the DCM
		// option.
		checkSoloControllo.setCheckboxGroup(checkGroup);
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

		// A single grid cell with weightx 1 and horizontal fill makes the gauge stretch across the
		// panel's width, with 5-pixel margins on each side.
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(0, 5, 0, 5);

		panGauge.add(gauge, gbc);

		cen.add(panGauge, BorderLayout.CENTER);

		cen.add(statusBar, BorderLayout.SOUTH);

		bControlla = new Button("Controlla");
		bVisualizzatore = new Button("Visualizzatore");
		bDiagnostici = new Button("Diagnostici");
		bModelli = new Button("Modelli");
		bNoteDiVersione = new Button("Note Ver.");

		bChiudi = new Button("Chiudi");

		bControlla.setEnabled(true);

		bottom.add(bControlla);
		bottom.add(bVisualizzatore);
		bottom.add(bDiagnostici);
		bottom.add(bModelli);
		bottom.add(bNoteDiVersione);

		bottom.add(bChiudi);

		// Each dialog is owned by its own new Frame that is never shown; they are all modal, so
		// showing one blocks the caller until it closes.
		dialogModelli = new Dialog(new Frame());
		dialogModelli.setLayout(new BorderLayout());
		dialogModelli.setName("Descrizioni Modello e versioni");
		dialogModelli.setTitle("Descrizioni Modello e versioni");
		dialogModelli.setLocation(150, 150);
		dialogModelli.setSize(480, 150);
		dialogModelli.setModal(true);
		dialogModelli.setResizable(true);
		dialogModelli.add(listaModelli, BorderLayout.CENTER);

		fileDialogInput = new FileDialog(new Frame());
		fileDialogInput.setName("fileDialogInput");
		fileDialogInput.setLayout(null);

		fileDialogDgn = new FileDialog(new Frame());
		fileDialogDgn.setName("fileDialogInput");
		fileDialogDgn.setLayout(null);
		// In SAVE mode the user names a file that need not exist yet; run() joins this dialog's
		// directory and file into the diagnostic path.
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

		dialogMes = new Dialog(new Frame());
		dialogMes.setName("Dialog3");
		dialogMes.setBounds(100, 100, 460, 270);
		dialogMes.setTitle("Fine");
		dialogMes.setModal(true);
		// With a null layout, the children of dialogMes appear only at the positions set through
		// setBounds.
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
		check1
				.setLabel("Elenco dei diagnostici Totali relativi alle comunicazioni ");

		check2 = new Checkbox();
		check2.setName("check2");
		check2.setBounds(5, 55, 450, 25);
		check2
				.setLabel("Elenco dei diagnostici relativi alle comunicazioni escluse dall'assistenza fiscale");

		check3 = new Checkbox();
		check3.setName("check3");
		check3.setBounds(5, 80, 390, 25);
		check3
				.setLabel("Elenco dei diagnostici relativi alle sole comunicazioni scartate");

		// The three diagnostic levels form one radio group with the first as default, so exactly
		// one level is selected when the dialog opens.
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

		DropTarget dt = new DropTarget(self, new DropListner());
		setDropTarget(dt);


		// Every button hands its action events to this same object, so the handler must tell them
		// apart by event source.
		addWindowListener(this);
		dialogModelli.addWindowListener(this);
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
	}

	/**
	 * Creates the window on the first call and returns the same object on every later call, typed
	 * as the superclass.
	 */
	public static AControlli2013multi getAControlliNSP2013() {
		if (self == null) {
			self = new AControlliNSP2013();
		}
		return self;
	}

	/**
	 * The inherited static init() runs before the window is built and shown.
	 */
	public static void main(String[] args) {
		init();
		getAControlliNSP2013().setVisible(true);
	}

	/**
	 * Each hover writes a one-line hint for the button under the mouse into statusBar; the text
	 * stays there after the mouse leaves.
	 */
	public void mouseEntered(MouseEvent e) {

		if (e.getSource() == bControlla) {
			statusBar.setText("Avvia il Controllo del Modello selezionato ");
		}
		if (e.getSource() == bVisualizzatore) {
			statusBar.setText("Visualizza i campi nella comunicazione ");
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
			statusBar.setText("Documento con le Note di Versione");
		}
	}
	
	public void run() {
		// Computed before either branch. If no file was chosen, string concatenation turns the
		// null parts into the text "null" rather than throwing.
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();

		try {
			// The check branch calls setThread(2) before starting barra; the gauge refresh runs
			// when parmThread is 2.
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");

					String descrizione = descrizioneMain;
					// MNSP00 is invoked only when the description contains this phrase. Otherwise
					// the code goes straight to the UI reset and the diagnostic dialog.
					if (descrizione.indexOf("Comunicazione Polivalente") >= 0) {
						// With the DCM option, a third path is passed, built from the diagnostic
						// name with the "dcm" argument.
						if (checkAncheDCM.getState())
							invokeClassWithParamArrStr("MNSP00", "main",
									new Object[] { paramInput(nomeFileInput,
											NomeDgn, NomeDcm) });
						else
							invokeClassWithParamArrStr("MNSP00", "main",
									new Object[] { paramInput(nomeFileInput,
											NomeDgn) });
						// Sets MNSP00's percentage back to 0 so that a later run's progress does
						// not start from this run's final value.
						invokeClassWithParamInt("MNSP00", "setPercentuale", new Object[] { new Integer(0) });
					}
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// The dialog is modal, so visualize runs only after the user closes it, using
					// the value flagDiagnostico holds at that point.
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),
							flagDiagnostico);
				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// A diagnostic path starting with drive A or a adds a hint about write
					// protection or lack of space on the diskette.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"
								+ "non abbia esaurito lo spazio.";
					}
					tArea
							.setText("Esecuzione Terminata con errore Irrecuperabile: \n"
									+ x.toString()
									+ messaggio
									+ "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@helpdesk.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				// Runs after both the success path and the error path, so each check finishes with
				// barra and control cleared.
				barra = null;
				control = null;
			}

			if (parmThread == 2) {
				aggiornaGauge();
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns 16 when VisualSpesometro rejects the file, after showing the error dialog. Otherwise
	 * it returns whatever execute gives for the path rebuilt with the "wri" argument.
	 */
	public int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = paramInput(path, flagDiagnostico);
			VisualSpesometro.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	}

	/**
	 * Adds one line per model whose description is non-empty, then builds an extra line from
	 * MNSP00's descrizione.
	 */
	public List insertLineModelli(List c) {
		String[] mainModelli = { "MNSP00" };

		String desc = "";
		for (int i = 0; i < mainModelli.length; i++) {
			desc = insertDescrModello(mainModelli[i]);
			if (desc.length() > 0)
				c.add(desc);
		}
		// The length test uses trimmed text, but the cuts use the untrimmed string, which must
		// reach position 88 for every substring below. For example, with 100 characters,
		// descrStudi holds characters 55 to 99. The added line is then characters 55 to 71, 18
		// spaces, characters 78 to 83, 2 spaces, and characters 88 to 99.
		if (getStaticStringDaClass("MNSP00", "descrizione").trim().length() > 55) {
			String descrStudi = getStaticStringDaClass("MNSP00", "descrizione").substring(55);
			c.add(descrStudi.substring(0, 17)
					+ "                  " + descrStudi.substring(23, 29)
					+ "  " + descrStudi.substring(33));
		} else
			System.out.println("Controlli Studi di Settore non installato");
		return c;
	}
	
	/**
	 * Supplies the release-notes document name for this variant of the window.
	 */
	protected String getNomeNoteVer() {
		return "NoteDiVersioneNSP";
	}

}
