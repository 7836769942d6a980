/*
 * Runs the IRAP declaration check with class MIRA13, with the same flow as the 730 checker.
 * parteControllo validates the chosen XML, finds the main model and its description, presets the
 * output dialog and starts parteGauge. run, with parmThread 1, invokes MIRA13, resets the controls
 * and shows the diagnostics through visualizza; with parmThread 2 it only refreshes the gauge. The
 * window title carries MIRA13.versione, and the frame is kept in the shared self field.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common2013.ParseXML;
import it.zallavo.entrate.sco.common2013.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.main.MIRA13;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.List;
import java.io.File;
import java.io.FileReader;

public class AControlliIRA2013 extends AControlli2013 {
	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliIRA2013() {
		super();
		setTitle("Dichiarazione Modello IRAP ver. " + MIRA13.versione);
	}

	/**
	 * The frame is created only while self is null; otherwise the stored one is returned.
	 */
	public static AControlli2013 getAControlliIRA2013() {
		if (self == null) {
			self = new AControlliIRA2013();
		}
		return self;
	}

	public static void main(String[] args) {
        UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
        // pDCM is 1 only when the "dcm" resource value equals "1".
        pDCM = p.getDescrizione("dcm").equals("1")?1:0;
        AControlliIRA2013.getAControlliIRA2013().setVisible(true);
	}

	/**
	 * Unlike the 730 checker, this adds only the MIRA13 description, with no extra line.
	 */
	public List insertLineModelli(List lista) {
		String[] mainModelli=new String[] {"MIRA13"};
		String desc="";
		for(int i=0;i<mainModelli.length;i++) {
			desc=insertDescrModello(mainModelli[i]);
			if(desc.length()>0)
				lista.add(desc);

		}
		return lista;
	}


	public void run() {
		String NomeDgn=fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		try {
			if (parmThread==1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");
					String descrizione = descrizioneMain;
					// MIRA13 is invoked only when the description names the IRAP model; otherwise
					// control goes straight to resetting the controls.
					if (descrizione.indexOf("Dichiarazione Modello IRAP")>=0){
						// The DCM name is passed only when checkAncheDCM is ticked.
						if (checkAncheDCM.getState()) {
							invokeClassWithParamArrStr("MIRA13","main",new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
						}
						else {
							invokeClassWithParamArrStr("MIRA13","main",new Object [] {paramInput(nomeFileInput,NomeDgn)});
						}

						invokeClassWithParamInt("MIRA13","setPercentuale",new Object [] {new Integer(0)});
					}


					barra=null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);

					dialogDiagn.setVisible(true);

					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
				}
				// fine TRY
				catch (Exception x) {
					// The failure path resets the gauge, label and buttons just as the normal path
					// does.
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					// An output path on drive A or a adds a write-protection hint.
					char disco=NomeDgn.charAt(0);
					String messaggio="";
					if (disco=='A' || disco=='a')
						messaggio="\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@supporto.example");

					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}
			if (parmThread==2) {
				aggiornaGauge();
			}
		}
		catch(Throwable e) {
			//nothing
		}
	}
  
	protected String getNomeNoteVer() {
		return "NoteDiVersioneIRA";
	}

	/**
	 * Gives 16 when VisualXml throws MainException; otherwise it opens the .wri file with the same
	 * base name.
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = paramInput(path, flagDiagnostico);
			VisualXml.main(args);
		}
		catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());

			dialogMes.setVisible(true);
			return 16;
		}
		path=Util.cambiaEstensione(path,"wri");
		return execute(path);

	}

	protected int parteControllo() throws Exception {
		FileReader fr=new FileReader(nomeFileInput);
		char[] modC=new char[20000];
		// One read only, at most 20000 characters, is what ricercaNomeSuXML searches.
		fr.read(modC);
		try {
			new ParseXML(nomeFileInput, "");
		}
		catch (Exception e) {
			return 16;
		}
		String mainNome="";

		mainNome=ricercaNomeSuXML(modC);

		if (mainNome.equals("MFORDF"))
			mainNome="MFOR02";
		else if (mainNome.startsWith("MSCS"))
			mainNome="MSCE" + mainNome.substring(4);

		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// A blank description returns 14, meaning no model matched.
		if (descrizioneMain.trim().length()==0)
			return 14;

		// Descriptions of 88 characters or more keep characters 0–52 and append " - " with parts
		// 55–71, 78–83 and 88 onward.
		if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88)
			descrizioneMain = descrizioneMain.substring(0,53)+"  - "+descrizioneMain.substring(55).substring(0,17)+"  "+descrizioneMain.substring(55).substring(23,29)+"  "+descrizioneMain.substring(55).substring(33);

		labelDescControlli.setText(descrizioneMain);

		String descrizione = descrizioneMain;
		// forniture 770 e denunce mensili: possibile fornitura multipla
		if (descrizione.indexOf("770")>=0||descrizione.indexOf("Denunce Mensili Analitiche")>=0){
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);
			if (flagMulti) {
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				Multi m=new Multi();
				m.go();
				nomeFileInput=m.getNomeOut();
				// When Multi is not cancelled, the output dialog is preset from the merged file's
				// name.
				if (!m.getAnnullato()) {
					String ni=nomeFileInput;
					// Splits on the last separator, and the directory keeps its trailing
					// separator.
					int xb=ni.lastIndexOf(File.separator);
					int xp=ni.lastIndexOf(".");
					fileDialogDgn.setDirectory(ni.substring(0,xb+1));
					if (xp>=0)
						fileDialogDgn.setFile(ni.substring(xb+1, xp));
					else
						fileDialogDgn.setFile(ni.substring(xb+1, ni.length()));

					gauge.setValue(0);
					if (!modalitaDrop)
						fileDialogDgn.setVisible(true);
					if (fileDialogDgn.getFile()!=null)
						parteGauge();

				}
				else{
					// A cancelled merge deletes any file whose name Multi returned.
					if (nomeFileInput.trim().length()!=0) {
						File f=new File(nomeFileInput);
						f.delete();
						f=null;
					}
				}

				m=null;
				return 0;
			}
		}

		// The directory keeps its trailing separator; the file name loses its last extension.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		int x=nomefile.lastIndexOf(".");
		if (x>=0)
			fileDialogDgn.setFile(nomefile.substring(0,x));
		else
			fileDialogDgn.setFile(nomefile);

		gauge.setValue(0);
		// In drop mode the preset name is used without asking.
		if (!modalitaDrop)
			fileDialogDgn.setVisible(true);

		// A cancelled output dialog leaves getFile null and skips the check.
		if (fileDialogDgn.getFile()!=null)
			parteGauge();
		return 0;

	}
}
