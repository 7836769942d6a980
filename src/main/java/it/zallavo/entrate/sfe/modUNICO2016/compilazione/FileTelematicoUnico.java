package it.zallavo.entrate.sfe.modUNICO2016.compilazione;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.sco.modUNICO2016.AreaColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2016.ColloquioStudi;
import it.zallavo.entrate.sco.modUNICO2016.ColloquioUnico;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.documento.v4.DocManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

/**
 * Classe che estende FileTelematico per la generazione del file per il modello Unico
 */
public class FileTelematicoUnico extends FileTelematico{
	int NON_AUTENTICA_STUDI = 18;
	int ERRORE_CONTROLLI_STUDI = 20;
	String ARC_PATH = "";
	// The v4 FileTelematico keeps no Inf of its own: impostaInf() sets this one for the model.
	protected InfUnico inf;

	public FileTelematicoUnico(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno, char[] tipiRecord, Vector<Object> data, String tipoFornitore, String cfFornitore, String vers_data, String ARC_PATH) throws Exception{
		super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, vers_data);
		this.ARC_PATH = ARC_PATH;
		((SpecificheUNICO)specifiche).setData(data);
	}


	public FileTelematicoUnico(Map<String, String> documentoMap, String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD, String tipoFornitore, String cfFornitore, String vers_data)
	throws DocException, Exception{
		// The map is parsed twice, once for the declaration and once for record B; ARC_PATH is
		// null, so verificaFile skips the settore checks.
		this(new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO+ANNO).getDich()
				, new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO+ANNO).getRecB(), TIPO_MODELLO, ANNO, TIPI_RECORD, new Vector<Object>(), tipoFornitore, cfFornitore, vers_data, null);

		// One StringBuffer per attachment record type, then a trailing boolean[3];
		// trattamentiParticolari loops to size()-1 so this last flag element is never written out.
		Vector<Object> v = new Vector<Object>();
		for(int i=0; i<CostantiSdS.RECORD_ALLEGATI.length; i++){
			v.addElement(new StringBuffer());
		}
		// x chk studi di settore
		v.addElement(new boolean[3]);

		((SpecificheUNICO)specifiche).setData(v);
	}

	/**
	 * Esegue i trattamenti particolari.
	 * Sovrascrive il metodo di default supermetodo.
	 * Scrive i files temporanei contenenti i vari tipi di record nello stream
	 * <code>out</code> in uscita.
	 *
	 * @param		out		stream in uscita
	 */
	protected void trattamentiParticolari(ByteArrayOutputStream out)
	{
		Vector<Object> recsAll = ((SpecificheUNICO) specifiche).data;

		for(int i=0; i<recsAll.size()-1; i++){
			// Indexed with the attachment index i, so nRecVar must be at least the number of
			// attachment buffers.
			ByteArrayInputStream readTmpFile[] = new ByteArrayInputStream[nRecVar];

			if (recsAll.elementAt(i)!=null && ((StringBuffer) recsAll.elementAt(i)).length()>0){
				ByteArrayInputStream cr = null;
				try {
					// Buffered records are written as UTF-8 bytes in the order of RECORD_ALLEGATI.
					cr = new ByteArrayInputStream(recsAll.elementAt(i).toString().getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				readTmpFile[i] = cr;

				int count;
				byte[] buf = new byte[512];
				try {
					while ((count = readTmpFile[i].read(buf)) > 0)
					{
						// Lettura file su buffer e scrittura su out
						out.write(buf, 0, count);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					readTmpFile[i].close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Esegue la verifica del file.
	 * Sovrascrive il metodo di default.
	 * Controlla che all'inizio del file si trovi solo 1 record A, che i record successivi
	 * appartengano al codice fiscale dell'ultimo record B e che dopo il record Z non vi siano altri record.
	 * Infine effettua i controlli specifici di diagnosi del modello.
	 *
	 * @param		out					file in lettura
	 * @return	returnCode	valore del max livello di errore riscontrato
	 */
	public int verificaFile(ByteArrayInputStream out) throws IOException
	{
		boolean fl_A=false;
		boolean fl_Z=false;
		int ctrRecB=0; int ctrRecBZ=0;
		int i=0, j=0;
		String CF="";
		int[] ctrRecord = new int[nRecVar];
		int[] ctrRecordZ = new int[nRecVar];

		// Records are fixed at 1900 bytes; the loop runs only while a full record is read, so a
		// short trailing block is ignored.
		byte[] rigabyte = new byte[1900];
		i = out.read(rigabyte);
		String rigastring = new String(rigabyte);
		int SCARTO_FILE = 24, NON_AUTENTICA = 16;

		Modello m = getModInstance();
			m.setDichiarazione(new Dichiarazione());
			m.setNomeDGN("");
			impostaInf();
			m.getDiagnostici().setInf(inf);
			// Diagnostic checks are loaded before the fields are filtered; only fields of quadri
			// starting with 'V' go to the model.
			if (dich.size() != 0)	m.riempiControlli();

			Vector<String> dataSettore = new Vector<String>();

			Dichiarazione newDich = new Dichiarazione();
			Enumeration<?> listaDichiarazione = dich.elements();
			while (listaDichiarazione.hasMoreElements())
			{
				Campo campo = (Campo)listaDichiarazione.nextElement();
				if(campo.getQuadro().charAt(0)=='V')
				newDich.addField(campo);
			}

			m.setDichiarazione(newDich);

		// The first record must be type A, otherwise the whole file is rejected with 24.
		if(rigastring.charAt(0)!='A')
			return SCARTO_FILE;

		// inizio del loop di trattamento dei singoli record
		while(i == 1900)
		{
				// Any record that follows Z rejects the file.
				if(fl_Z)
					return(SCARTO_FILE);

				switch (rigastring.charAt(0))
				{
					case 'A' :
						if(fl_A)
							return SCARTO_FILE;
						fl_A = true;
						m.setRecordA(new RecordParser(rigastring));
						m.riempiRecordA();
						break;

					case 'B' :
						ctrRecB++;
						// Columns 1 to 17 hold the codice fiscale; every later detail record must
						// carry the same one.
						CF = rigastring.substring(1, 17).trim();

						RecordParser recB;
						recB = new RecordParser(rigastring);
						m.setRecordB(recB);

						m.riempiRecordB();
						break;

					case 'S':
						dataSettore.addElement(rigastring);
						break;
					case 'T':
					case 'U':
					case 'X':
						dataSettore.addElement(rigastring);
						break;

					case 'Z' :
						fl_Z=true;
						// Z holds the B count at 15 to 24, then one 9-digit counter per record
						// type from 24 onward.
						ctrRecBZ = Integer.parseInt(rigastring.substring(15, 24));

						int z = 24;
						while((z < 1900)&&(j < nRecVar))
						{
						ctrRecordZ[j] = Integer.parseInt(rigastring.substring(z, z+9));
						j++;
						z += 9;
						}
						break;

					default :
						char tipoRec = rigastring.charAt(0);

						// devo escludere i record di tipo diagnostico
						if(!(m.getTipoModello().charAt(0)=='U' && (tipoRec=='D'))){
							m.riempiDichiarazione(rigastring, 'Y');
						}

						for(int k = 0; k < nRecVar; k++)
						{
							if(specifiche.getTIPI_RECORD()[k] == tipoRec)
							{
								ctrRecord[k]++;
								break;
							}
						}
						if(!(rigastring.substring(1, 17).trim()).equals(CF))
							return(SCARTO_FILE);
						break;
				}
				i = out.read(rigabyte);
				rigastring =null;
				rigastring = new String(rigabyte);
		}
		// fine del loop di trattamento dei singoli record


		// i contatori dei record B e dei record caratteristici devono coincidere con
		// quelli del record Z; in assenza del record Z con quelli non valorizzati
		if(ctrRecB != ctrRecBZ)
			return(SCARTO_FILE);

		for(int k=0; k<nRecVar; k++)
			if(ctrRecord[k] != ctrRecordZ[k])
				return(SCARTO_FILE);

		// chiusura del file su disco di trasferimento
		out.close(); out=null;

		// preliquidazione-liquidazione del modello
		if((m.preliquidaFissaB() > 8) || (m.preliquida() > 8))	return(NON_AUTENTICA);

		if((m.liquida() > 8))	return(NON_AUTENTICA);


	  int rc=0;
	  if (ARC_PATH!=null){
	  	// The diagnostic file name is ARC_PATH plus the codice fiscale of the last B record; it is
	  	// deleted after use.
	  	TraceSDS t = new TraceSDS (ARC_PATH+CF+"_studi.dgn");
	  	ColloquioStudi result=null;
	  	int rcStudi=0;

	    if(dataSettore.size()>0 ){
			    AreaColloquioUnico areaColloquio = new AreaColloquioUnico ();
			    areaColloquio.setRecords(dataSettore);
			    areaColloquio.setDiagnostico(t);
			    ((ModelloUnico16)m).impostaColloquioStudi(areaColloquio);// passo informazioni ai software studi

	    			try{
	    				Class<?> controlloStudi = Class.forName(MainUnico.SETTORE_CLASS_NAME);
	    				Method met = controlloStudi.getMethod("liquidaRecord", new Class[]{ColloquioUnico.class});
	    				// Any failure here, reflection errors included, leaves result null and
	    				// sets rcStudi to 20; the null result is still passed to
	    				// liquidaCoerenzaStudi.
	    				result = (ColloquioStudi) met.invoke(controlloStudi.newInstance(), new Object[]{areaColloquio});
	    				rcStudi = result.getMaxLivelloErrore();

	    			}catch (Exception e){
	    				System.out.println("Errore metodo 'elaboraFile()': Software Studi Settore");
	    				rcStudi=this.ERRORE_CONTROLLI_STUDI;
	    			}

	    			rc=Util.aggRc(rc, ((ModelloUnico16)m).liquidaCoerenzaStudi(result,MainUnico.softwareSettore));
				    t.getFileDiagnostici().flush();
				    t.getFileDiagnostici().close();
				    File f = new File (ARC_PATH+CF+"_studi.dgn");
				    f.delete();
				    if(rc>8){
				    	return(NON_AUTENTICA);
				    }

	    }

	    // Settore levels above 18 give 20; levels from 9 to 18 give 18.
	    if (rcStudi>8){
	    	if(rcStudi>this.NON_AUTENTICA_STUDI)
	    		return(ERRORE_CONTROLLI_STUDI);
	    	else
	    		return(NON_AUTENTICA_STUDI);
	    }
		}
		return(rc);
	}


	/**
	 * Restituisce il codice modello.
	 * Sovrascrive il metodo di default supermetodo.
	 *
	 * @param		mod		tipoModello
	 * @return	codMod	valore di ritorno
	 */
	protected String getModello(String mod)
	{
		if (mod.equals("UNI"))
			return "UNICOPF";
		else if (mod.equals("U50"))
			return "UNICOSP";
		else if (mod.equals("U60"))
			return "UNICOSC";
		else if (mod.equals("U61"))
			return "UNICOSE";

		return "";
	}

	/**
	 * Crea l'oggetto interno per le specifiche con valori di default.
	 * Sovrascrive il metodo di default.
	 *
	 * @param		tipoModello	tipo del modello
	 * @param		anno				anno di presentazione
	 * @param		tipiRecord	tipi dei record
	 */
	protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord)
	{
		specifiche = new SpecificheUNICO(tipoModello, anno, tipiRecord);
	}

	/**
	 * Imposta il riferimento all'oggetto globale delle diagnostiche.
	 */
	protected void impostaInf()
	{
		inf = new InfUnico();
		inf.currentSystem=6;
	    }

	protected String getValoreAPersonale() {
		// For stato civile 6, 7 or 8 the value is read from field 181 instead of field 2.
		String statCiv = valoreB.prendiValore(36);
		boolean statoCivile678 = statCiv.equals("6") || statCiv.equals("7") || statCiv.equals("8");
		if(statoCivile678){
			return valoreB.prendiValore(181);
		}
		return valoreB.prendiValore(2);
	}
}
