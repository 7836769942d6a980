/*
 * Drives an AWT sequence that merges several single submission files into one output through
 * ControllaMultiFile2013.scriviMulti. go asks for the output name in a save dialog, then loopFile
 * asks for one input at a time and calls itself after each step. It stops when the reported count
 * reaches the total, when the user cancels or when a severe code arrives. fieldDisco and fieldTot
 * carry progress between steps, fieldAnnullato records cancellation, and one modal dialog shows
 * every message.
 */
package it.zallavo.entrate.sco.utility;

import java.awt.Frame;
import java.util.Vector;

public class Multi implements java.awt.event.ActionListener {
	private int fieldDisco = 0;
	private int fieldTot = 0;
	private String fieldMessaggio = new String();
	private int fieldRc = 0;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.Dialog ivjErrore = null;
	private java.awt.FileDialog ivjFileDialog1 = null;
	private java.awt.Label ivjmes = null;
	private String fieldNomeOut = new String();
	private Boolean fieldAnnullato = new Boolean(false);
	private java.awt.FileDialog ivjFileDialog2 = null;
	/**
	 * Static, so every instance shares it; inputs are appended on return code 0 and nothing in
	 * this class clears it.
	 */
	public static Vector<String> listaFileDaBollinare=new Vector<String>();
public Multi() {
	super();
	initialize();
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The Ok button is the only source registered, in initConnections, and pressing it disposes
	// the modal dialog, which releases the setVisible call waiting on it.
	if (e.getSource() == getButton1()) 
		connEtoM2(e);
};
/**
 * connEtoM2:  (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> Errore.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM2(java.awt.event.ActionEvent arg1) {
	try {
		getErrore().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public Boolean getAnnullato() {
	return fieldAnnullato;
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	// Like the other get methods here, this builds the component on first call and then returns
	// the cached field; setting the field back to null forces a rebuild.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(136, 62, 56, 23);
			ivjButton1.setLabel("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(null);
			// The field is already assigned while this block runs, so these nested getContentsPane
			// calls return it without recursing; with the null layout, the setBounds values of the
			// label and button are their final positions.
			getContentsPane().add(getmes(), getmes().getName());
			getContentsPane().add(getButton1(), getButton1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
public int getDisco() {
	return fieldDisco;
}
/**
 * Return the Errore property value.
 * @return java.awt.Dialog
 */
private java.awt.Dialog getErrore() {
	if (ivjErrore == null) {
		try {
			ivjErrore = new java.awt.Dialog(new Frame());
			ivjErrore.setName("Errore");
			ivjErrore.setLayout(new java.awt.BorderLayout());
			ivjErrore.setBounds(197, 77, 329, 117);
			ivjErrore.setModal(true);
			ivjErrore.setResizable(false);
			// The same pattern applies here: the inner getErrore returns the dialog just assigned.
			getErrore().add(getContentsPane(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjErrore;
}
/**
 * Return the FileDialog1 property value.
 * @return java.awt.FileDialog
 */
private java.awt.FileDialog getFileDialog1() {
	if (ivjFileDialog1 == null) {
		try {
			ivjFileDialog1 = new java.awt.FileDialog(new Frame());
			ivjFileDialog1.setName("FileDialog1");
			ivjFileDialog1.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog1;
}
/**
 * Return the FileDialog2 property value.
 * @return java.awt.FileDialog
 */
private java.awt.FileDialog getFileDialog2() {
	if (ivjFileDialog2 == null) {
		try {
			ivjFileDialog2 = new java.awt.FileDialog(new Frame());
			ivjFileDialog2.setName("FileDialog2");
			ivjFileDialog2.setTitle("Nome del file di accorpamento dei singoli invii");
			ivjFileDialog2.setLayout(null);
			ivjFileDialog2.setMode(java.awt.FileDialog.SAVE);
			ivjFileDialog2.setFile("Multitot.dat");
			ivjFileDialog2.setResizable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog2;
}
/**
 * Return the mes property value.
 * @return java.awt.Label
 */
private java.awt.Label getmes() {
	if (ivjmes == null) {
		try {
			ivjmes = new java.awt.Label();
			ivjmes.setName("mes");
			ivjmes.setAlignment(java.awt.Label.CENTER);
			ivjmes.setText("");
			ivjmes.setBounds(10, 12, 312, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmes;
}
public String getMessaggio() {
	return fieldMessaggio;
}
public String getNomeOut() {
	return fieldNomeOut;
}
public int getRc() {
	return fieldRc;
}
public int getTot() {
	return fieldTot;
}
public void go() 
{
	// Resets progress and the cancel flag at the start of each run.
	setDisco(0);
	setAnnullato(Boolean.valueOf("false"));

	// chiede il nome del file accorpato
	getFileDialog2().setVisible(true);

	/*
	 * informa dell'obbligo di caricare nell'ordine i file dei singoli invii
	 */
	getErrore().setTitle("Messaggio");
	getmes().setText("Selezionare ora gli invii");
	getErrore().setVisible(true);
	// The save dialog and the message dialog both block, so getFile is read after the user
	// answers; null means cancel, and the dialog is dropped so the next run builds a fresh one.
	if (getFileDialog2().getFile()!= null)
		loopFile();
	else
	{
		ivjFileDialog2 = null;
		ControllaMultiFile2013.inizializzaMulti();
		setAnnullato(Boolean.valueOf("true"));
		return;
	}
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() {
	getButton1().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setDisco(0);
	initConnections();
}
private void loopFile() 
{
	try {
		Vector<Object> v = new Vector<Object>();
		String title="";
		// A count of 0 starts a new merge and resets ControllaMultiFile2013 first; otherwise the
		// title counts from one, so count 1 of total 3 reads "Selezionare invio 2 di 3".
		if (getDisco() == 0)
		{
			title = "Selezionare il primo invio";
			ControllaMultiFile2013.inizializzaMulti();
		}
		else
			title = "Selezionare invio " + (getDisco() + 1) + " di " + getTot();

		getFileDialog1().setTitle(title);
		getFileDialog1().setVisible(true);

		if (getFileDialog1().getFile() == null)
		{
			ivjFileDialog1 = null;
			ControllaMultiFile2013.inizializzaMulti();
			setAnnullato(Boolean.valueOf("true"));
			return;
		}
		else
		{
			if (getDisco() == 0)
				setNomeOut(getFileDialog2().getDirectory() + getFileDialog2().getFile());

			String nomeIn = getFileDialog1().getDirectory() + getFileDialog1().getFile();
			// The result is read by position: 0 return code, 1 updated count, 2 total, 3 message
			// text.
			v = ControllaMultiFile2013.scriviMulti(nomeIn, getNomeOut());
			
			setRc(((Integer) v.elementAt(0)).intValue());
			setMessaggio((String) v.elementAt(3));
			// Code 0 accepts the input, and 1 to 7 also take the new counts but show a warning.
			// Codes 8 to 15 show an error and keep the old counts, so the same step is asked
			// again, while 16 or more ends the run as cancelled.
			if (getRc() == 0)
			{
				listaFileDaBollinare.addElement(nomeIn);
				
				setDisco(((Integer) v.elementAt(1)).intValue());
				setTot(((Integer) v.elementAt(2)).intValue());
				if (getDisco() == getTot())
				{
					ControllaMultiFile2013.inizializzaMulti();
					return;
				}
			}
			else if (1 <= getRc() && 7 >= getRc())
			{
				setDisco(((Integer) v.elementAt(1)).intValue());
				setTot(((Integer) v.elementAt(2)).intValue());
				getErrore().setTitle("Attenzione");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				// Clearing the field makes getErrore build a new dialog for the next message.
				ivjErrore = null;
				if (getDisco() == getTot())
				{
					ControllaMultiFile2013.inizializzaMulti();
					return;
				}
			}
			else if (8 <= getRc() && 15 >= getRc())
			{
				getErrore().setTitle("Errore");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				ivjErrore = null;
			}
			else if (16 <= getRc())
			{
				getErrore().setTitle("Errore Grave - Fine Caricamento");
				getmes().setText(getMessaggio());
				getErrore().setVisible(true);
				ivjErrore = null;
				ivjFileDialog1 = null;
				ControllaMultiFile2013.inizializzaMulti();
				setAnnullato(Boolean.valueOf("true"));
				return;
			}
			// Recursion continues for codes 0 to 15 unless a branch above returned; a negative
			// code matches no branch and ends the loop without a message.
			if ((getRc() >= 0) && (15 >= getRc()))
				loopFile();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Creates an instance of the class.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Only constructs the instance and wires the button; go is not called, so no dialog
		// appears.
		new Multi();
	} catch (java.lang.Throwable exception) {
		System.err.println("Eccezione occorsa in main() di java.lang.Object");
		exception.printStackTrace(System.out);
	}
}
public void setAnnullato(Boolean annullato) {
	fieldAnnullato = annullato;
}
public void setDisco(int disco) {
	fieldDisco = disco;
}
public void setMessaggio(String messaggio) {
	fieldMessaggio = messaggio;
}
public void setNomeOut(String nomeOut) {
	fieldNomeOut = nomeOut;
}
public void setRc(int rc) {
	fieldRc = rc;
}
public void setTot(int tot) {
	fieldTot = tot;
}
}
