/*
 * Builds and checks the telematic file of an income declaration that can carry attached ISA
 * records of types P, Q and R. The constructors place a data vector into SpecificheRedditi: one
 * StringBuffer per attached record type, then a boolean array as the last element.
 * trattamentiParticolari appends those buffers to the output. verificaFile rereads the file in
 * 1900-byte records, checks its A/B/Z structure and counters, and runs the model's liquidation
 * steps. When an archive path is set, it also runs the ISA checks by reflection, writing
 * diagnostics to a per-taxpayer file. The returned code is 0 or the liquidation rc on success,
 * otherwise 16, 18, 20, 21 or 24.
 */
package it.zallavo.entrate.sfe.modRedditi2020.compilazione;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi20;
import it.zallavo.entrate.sco.modRedditi2020.AreaColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v4.DocumentoTelematico;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Vector;

/**
 * Implementa la gestione del file telematico.
 */
public class FileTelematicoRedditi extends FileTelematico {
	
	/**
	 * ClassName.
	 */
	String className = this.getClass().getName();
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#getDiagnosticaDocumento()
	 */
	@Override
	protected DiagnosticaDocumento getDiagnosticaDocumento() {
		// Reads characters 33 to 36 of the runtime class name, which fall on the year digits of
		// modRedditi2020, so 2020 is parsed. Because getClass() returns the runtime class, a
		// subclass in another package would parse other characters and could throw
		// NumberFormatException.
		return new DiagnosticaDocumento(Integer.parseInt(className.substring(33, 37)));
	}
	
	/**
	 * @param dich
	 * @param recordB
	 * @param tipoModello
	 * @param anno
	 * @param tipiRecord
	 * @param data
	 * @param tipoFornitore
	 * @param cfFornitore
	 * @param vers_data
	 * @param ARC_PATH
	 * @throws Exception 
	 */
	public FileTelematicoRedditi(final Dichiarazione dich, RecordParser recordB, final String tipoModello, final String anno, final char[] tipiRecord, final Vector<Object> data, String tipoFornitore, String cfFornitore, String vers_data, String ARC_PATH) throws Exception {
		super(dich,recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, vers_data);		
		// A null ARC_PATH, which both map-based constructors pass, makes verificaFile skip the
		// whole ISA block.
		this.ARC_PATH = ARC_PATH;
		((SpecificheRedditi)specifiche).setData(data);
	}	
		
		
	/**
	 * @param documentoMap
	 * @param TIPO_MODELLO
	 * @param ANNO
	 * @param TIPI_RECORD
	 * @param data
	 * @param tipoFornitore
	 * @param cfFornitore
	 * @param vers_data
	 * @throws DocException 
	 * @throws Exception 
	 */
	public FileTelematicoRedditi(final Map<String, String> documentoMap, final String TIPO_MODELLO, final String ANNO, final char[] TIPI_RECORD, final Vector<Object> data, String tipoFornitore, String cfFornitore, String vers_data) throws DocException, Exception {
		// The map entry keyed by TIPO_MODELLO + ANNO is resolved twice, once for the declaration
		// and once for record B. The empty vector given to the main constructor is then replaced
		// by the caller's data.
		this(new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getDich(), new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getRecB(), TIPO_MODELLO, ANNO, TIPI_RECORD, new Vector<Object>(), tipoFornitore, cfFornitore, vers_data,null);
		((SpecificheRedditi)specifiche).setData(data);
	}

	/**
	 * @param documentoMap
	 * @param TIPO_MODELLO
	 * @param ANNO
	 * @param TIPI_RECORD
	 * @param tipoFornitore
	 * @param cfFornitore
	 * @param vers_data
	 * @throws DocException 
	 * @throws Exception 
	 */
	public FileTelematicoRedditi(final Map<String, String> documentoMap, final String TIPO_MODELLO, final String ANNO, final char[] TIPI_RECORD, String tipoFornitore, String cfFornitore, String vers_data) throws DocException, Exception {		
		// Same delegation as above, but with default data built below.
		this(new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getDich(), new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getRecB(), TIPO_MODELLO, ANNO, TIPI_RECORD, new Vector<Object>(), tipoFornitore, cfFornitore, vers_data,null);
		final Vector<Object> v = new Vector<Object>();
		// Builds the default layout: one empty StringBuffer for each of P, Q and R, then three
		// false flags. getValoreZ reads the first three elements as buffers, and
		// trattamentiParticolari skips the last one.
		for(int i=0; i<CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
			v.addElement(new StringBuffer());
		}
		v.addElement(new boolean[] {false, false, false});
		
		((SpecificheRedditi)specifiche).setData(v);
	}
	
	/**
	 * nonAutenticaIsa.
	 */
	int NON_AUTENTICA_ISA = 18;
	
	/**
	 * erroreControlliIsa.
	 */
	int ERRORE_CONTROLLI_ISA = 20;
	
	/**
	 * erroreDimAllegatoIsa.
	 */
	public static int ERRORE_DIM_ALLEGATO_ISA = 21;

	/**
	 * ARC_PATH.
	 */
	String ARC_PATH = "";
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#trattamentiParticolari(java.io.ByteArrayOutputStream)
	 * @param out
	 */
	@Override
	protected void trattamentiParticolari(final ByteArrayOutputStream out) {
		
		/*
		 * Tratto lo specifico caso per l'integrazione dei file codificati con il file principale
		 */
		final Vector<Object> recsAll = ((SpecificheRedditi)specifiche).data;
		
		// Stops before the last element, the boolean array, so only the StringBuffer slots are
		// written.
		for(int i=0; i < recsAll.size()-1; i++){
			
			// Only slot i is used, so i must stay below nRecVar.
			final ByteArrayInputStream[] readTmpFile = new ByteArrayInputStream[this.nRecVar];
			// Null or empty buffers add nothing; any non-null element here must be a StringBuffer
			// or the cast fails.
			if(recsAll.elementAt(i) != null && ((StringBuffer)recsAll.elementAt(i)).length() > 0) {												
				ByteArrayInputStream cr = null;
				try {
					// UTF-8 is a charset every Java platform must support, so this catch is not
					// reached in practice.
					cr = new ByteArrayInputStream(recsAll.elementAt(i).toString().getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				readTmpFile[i] = cr;
				// Copies in 512-byte chunks until read returns -1 at the end of the array.
				final byte[] buf = new byte[512];
				int count;
				try {
					while ((count = readTmpFile[i].read(buf)) > 0) {

						out.write(buf, 0, count);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					// Closing a ByteArrayInputStream has no effect; the call only matches the
					// stream API.
					readTmpFile[i].close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		/*
		 * Fine trattamento integrazione
		 */

	}
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#verificaFile(java.io.ByteArrayInputStream)
	 * @param out
	 * @return int
	 * @throws IOException 
	 */
	@Override
	protected int verificaFile(final ByteArrayInputStream out) throws IOException {
		
		boolean fl_A = false;
		boolean fl_Z = false;
		int ctrRecB = 0;
    	int ctrRecBZ = 0;
    	
	    int i = 0;
	    int j = 0;
	    
	    String CF = "";
	    
		// One counter per variable record type, in the order of specifiche.getTIPI_RECORD(); the
		// second array holds the values declared in the Z record.
		int[] ctrRecord = new int[nRecVar];
	    int[] ctrRecordZ = new int[nRecVar];
	    byte[] rigabyte = new byte[1900];
	    
		// i holds the bytes actually read. On an empty stream it is -1 and the buffer stays
		// zero-filled, so the check at 402 rejects it.
		i = out.read(rigabyte);
		// Decodes with the platform default charset.
		String rigastring = new String(rigabyte);
		int SCARTO_FILE = 24;
		int NON_AUTENTICA = 16;
		
		Modello m = getModInstance();
		m.setDichiarazione(new Dichiarazione());
		// The diagnostics are rebuilt on every check and kept in the field, so
		// preparaFileTelematico later attaches this run's results.
		diagnosticaDocumento = getDiagnosticaDocumento();
		int annoPresentazione = ((ModelloLiquidazione)m).getAnnoPresentazione();
		diagnosticaDocumento.setInf(new InfRedditi(annoPresentazione));
		m.setDiagnostici(diagnosticaDocumento);
		// Controls are filled only when the declaration already has content.
		if(dich.size()!=0) {
			m.riempiControlli();
		}
		Vector<String> dataIsa = new Vector<String>();
		
		if(rigastring.charAt(0) != 'A') {
			return SCARTO_FILE;
		}
		
		// Loops only while a full 1900-byte record was read; a shorter final read ends the loop
		// and its bytes are ignored.
		while(i == 1900) {
			
			// Any record after Z rejects the file.
			if(fl_Z) {
				return SCARTO_FILE;
			}
			switch(rigastring.charAt(0)) {
			
			case 'A':
    		
				if(fl_A) {
					return SCARTO_FILE;
				}
				fl_A = true;
				m.setRecordA(new RecordParser(rigastring));		
				m.riempiRecordA();
				break;

    		
			case 'B':
    		
				ctrRecB++;
				
				// The taxpayer code in characters 1 to 16 of the latest B record. Every later data
				// record must match it, and it names the ISA diagnostic file.
				CF = rigastring.substring(1, 17).trim();
				RecordParser recB = new RecordParser(rigastring);
				m.setRecordB(recB);
				m.riempiRecordB();
				break;

			// Attached P, Q and R records are only collected for the ISA step; they are not
			// counted and not given to riempiDichiarazione.
			case 'P':
				dataIsa.addElement(rigastring);
				break;
				
			case 'Q':
				dataIsa.addElement(rigastring);
				break;
				
			case 'R':
				dataIsa.addElement(rigastring);
				break;				
    		
				
			case 'Z':
    		
				fl_Z = true;
				// Z layout: characters 15 to 23 hold the B count, and from 24 on each 9-character
				// field holds one record-type counter. With nRecVar 3, these are 24-32, 33-41 and
				// 42-50. Non-digit content throws NumberFormatException out of this method.
				ctrRecBZ = Integer.parseInt(rigastring.substring(15, 24));
				int z = 24;
				while(z < 1900 && j < nRecVar ) {
					ctrRecordZ[j++] = Integer.parseInt(rigastring.substring(z, z+9));
					z+=9;
				}
				break;

			default:
				final char tipoRec = rigastring.charAt(0);
				// Every other record type is fed to the model. Its counter grows only if the type
				// is in TIPI_RECORD; unknown types are not counted.
				m.riempiDichiarazione(rigastring,89);
				for(int k=0;k<nRecVar;k++) {
					if (specifiche.getTIPI_RECORD()[k]==tipoRec) {										
						ctrRecord[k]++;
						break;
					}
				}
				if(!rigastring.substring(1, 17).trim().equals(CF)) {
					String startString = rigastring.substring(0, 2);
					String terzoCarattere = rigastring.substring(2, 3);

					// A mismatched record that starts with CR LF followed by T, U or X yields 21
					// instead of the generic rejection 24.
					if(startString.equalsIgnoreCase("\r\n") && (terzoCarattere.equalsIgnoreCase("T") || terzoCarattere.equalsIgnoreCase("U") || terzoCarattere.equalsIgnoreCase("X"))) {
						return ERRORE_DIM_ALLEGATO_ISA;
					} else {
						return SCARTO_FILE;    				
					}					
				}
			}

			i = out.read(rigabyte);
			rigastring=null;
			rigastring = new String(rigabyte);
		}
		
    	// The Z counters are compared with the counted records; without a Z record they are zero.
    	if(ctrRecB != ctrRecBZ) {
    		return SCARTO_FILE;
    	}
    	for(int k=0;k<nRecVar;k++) {
    		if(ctrRecord[k]!=ctrRecordZ[k]) {
    			return SCARTO_FILE;
    		}
    	}
    	
    	out.close();
    	
    	// The three steps run in order and stop at the first one above 8, so later ones are
    	// skipped. Any failure gives 16.
    	if(m.preliquidaFissaB()<=8 && m.preliquida()<=8 && m.liquida()<=8) {
    		
    		int rc = 0;
    		//liquidazione dei record ISA
    		if(ARC_PATH!= null) {
    			
    			// The file name built from CF must resolve inside the archive folder, otherwise
    			// the file is rejected.
    			if(!isInCartellaArchivio(CF+"_isa.dgn")) {
    				return SCARTO_FILE;
    			}
    			TraceSDS t = new TraceSDS(ARC_PATH+CF+"_isa.dgn");
    			int rcStudi = 0;
    			// The ISA run and the deletion of the diagnostic file happen only when P, Q or R
    			// records were found.
    			if(dataIsa.size()>0){
    			
    			
	    			ColloquioIsa result = null;
	    			AreaColloquioRedditi areaColloquio = new AreaColloquioRedditi();
	    			areaColloquio.setRecords(dataIsa);
	    			areaColloquio.setDiagnostico(t);
					((ModelloRedditi20)m).impostaColloquioIsa(areaColloquio);
					try {
						
						// Loads the class named in MainRedditi.ISA_CLASS_NAME, creates it with its
						// no-argument constructor and calls liquidaRecord(ColloquioRedditi) on the
						// area built above.
						Class<?> controlloIsa = Class.forName(MainRedditi.ISA_CLASS_NAME);
						Method met = controlloIsa.getMethod("liquidaRecord", new Class[] { ColloquioRedditi.class });
						result = (ColloquioIsa) met.invoke(controlloIsa.newInstance(), areaColloquio);
						
						rcStudi=result.getMaxLivelloErrore();					
						
					} catch (Exception e) {
						LiquidazioneLogger.error("Errore metodo 'elaboraFile()': Software Isa");
						// On any failure here, result stays null and is still passed to
						// liquidaCoerenzaIsa below.
						rcStudi = ERRORE_CONTROLLI_ISA;
						
					}
					rc = Util.aggRc(rc, ((ModelloRedditi20)m).liquidaCoerenzaIsa(result, MainRedditi.softwareIsa));
					t.getFileDiagnostici().flush();
			    	t.getFileDiagnostici().close();				
					File f = new File(ARC_PATH+CF+"_isa.dgn");
					f.delete();					
					// The coherence result is checked before the ISA level, so rc above 8 returns
					// 16 even when rcStudi is also high.
					if(rc > 8)return NON_AUTENTICA;
    			}
				// An ISA level above 8 maps to 18 up to 18, and to 20 beyond. For example, 12
				// gives 18, and the reflection failure value 20 gives 20.
				if(rcStudi > 8) {
					if(rcStudi>NON_AUTENTICA_ISA) return ERRORE_CONTROLLI_ISA;
					return NON_AUTENTICA_ISA;
						
				}	    			
    		}
    		// Here rc is at most 8, and it stays 0 when the ISA block was skipped.
    		return rc;
    	} else {
    		return NON_AUTENTICA;
    	}
    	
	}
	
	/**
	 * @param nomeFile
	 * @return boolean
	 * @throws IOException 
	 */
	private boolean isInCartellaArchivio(final String nomeFile) throws IOException {
		// ARC_PATH is used as a plain prefix, so when it ends with a separator the reference
		// folder is ARC_PATH itself. The result is false when there is no parent, or when the
		// canonical path of the name leads to a different directory.
		final File cartella = new File(ARC_PATH + "_isa.dgn").getCanonicalFile().getParentFile();
		final File file = new File(ARC_PATH + nomeFile).getCanonicalFile();
		return cartella != null && cartella.equals(file.getParentFile());
	}
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#createSpecifiche(java.lang.String, java.lang.String, char[])
	 * @param tipoModello
	 * @param anno
	 * @param tipiRecord
	 */
	@Override
	protected void createSpecifiche(final String tipoModello, final String anno, final char[] tipiRecord) {
		// Making a SpecificheRedditi here is what lets the casts in the constructors and in
		// trattamentiParticolari succeed.
		specifiche = new SpecificheRedditi(tipoModello, anno, tipiRecord);
	}
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#getValoreAPersonale()
	 * @return String
	 */
	@Override
	protected String getValoreAPersonale() {
		// The value of field 36 of record B decides the source: 6, 7 or 8 take field 181, anything
		// else takes field 2.
		String statCiv = valoreB.prendiValore(36);
		boolean statoCivile678 = (statCiv.equals("6") || statCiv.equals("7") || statCiv.equals("8")) ? true : false;
		String aPersonale = statoCivile678 ? valoreB.prendiValore(181) : valoreB.prendiValore(2);
		return aPersonale;
	}
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.FileTelematico#preparaFileTelematico()
	 * @return DocumentoTelematico
	 */
	@Override
	public DocumentoTelematico preparaFileTelematico() {
		
		final DocumentoTelematico docTelematico = super.preparaFileTelematico();
		// Attaches the diagnostics that verificaFile stored in the field.
		docTelematico.setDiagnosticaDocumento(diagnosticaDocumento);
		return docTelematico;
	}
}
