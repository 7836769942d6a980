/*
 * Builds fixed-width diagnostic records and routes each one according to BaseTelem.currentSystem.
 * Every DIA overload formats its numeric arguments with Util.format, passes string arguments
 * unchanged, and calls superDia. It then returns Util.aggRc of the old and new codes. superDia
 * builds the record with creaDiagnostici and then does one of four things: returns, throws
 * DiaException, hands the record to dataImporter, or writes it through scriviDiagnostici. Writes
 * go to the stream given to setStream when there is one, otherwise to a file opened lazily from
 * the name passed to the constructor.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.dic.common.v4.DiaException;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

public class Diagnostici {

	public Diagnostici(String nomeFile) {
		fieldNomeDgn = nomeFile;
	}

	/**
	 * Opened on first use by getFileDiagnostici, and stays null if opening fails.
	 */
	FileOutputStream fieldFileDiagnostici = null;

	String fieldNomeDgn = "";

	public DataImporter dataImporter=null;

	/**
	 * Written as the final field, width 5, of every record built by creaDiagnostici.
	 */
	public int startRec = 1;

	/**
	 * Incremented only in systems 1 and 2, and only when rcNew is 8 or at least 14.
	 */
	public int numeroErroriRicevute = 0;

	/**
	 * When non-null, scriviDiagnostici writes here instead of to the file; scriviDiagnostici2
	 * ignores it.
	 */
	private OutputStream stream = null;
	
	/**
	 * Running maximum kept by aggiornaRC, separate from the codes that DIA merges and returns.
	 */
	private int RC;

	/**
	 * Concatenates the fields in a fixed order with fixed widths: literal "1", CF 16, error type
	 * 2, error code 4, field code 16, vDic 16, vCal 16, vCal2 13, CfPerc 16, startRec 5.
	 */
	public String creaDiagnostici(String CF, int tipoErrore, String codiceErrore,
			String codiceCampo, String vDic, String vCal, String vCal2, String CfPerc) {

		String tot = "";
		tot += "1";
		tot += Util.formStr(16, CF, 'R');
		tot += Util.formNum(2, tipoErrore);
		// Integer.parseInt throws NumberFormatException for a non-numeric code, so callers must
		// pass digits; for example, "0123" becomes 123.
		tot += Util.formNum(4, Integer.parseInt(codiceErrore));
		tot += Util.formStr(16, codiceCampo, 'R');
		tot += Util.formStr(16, vDic, 'L');
		tot += Util.formStr(16, vCal, 'L');
		// "0" is the marker the DIA overloads pass when there is no second calculated value, so it
		// becomes a blank field.
		if (vCal2.equals("0"))
			tot += Util.formStr(13, "", 'L');
		else
			tot += Util.formStr(13, vCal2, 'L');
		// Compared after trimming, so "  0" is also blank; overloads without CfPerc pass "", which
		// reaches formStr as is.
		if (CfPerc.trim().equals("0"))
			tot += Util.formStr(16, "", 'R');
		else
			tot += Util.formStr(16, CfPerc, 'R');
		
		tot += Util.formNum(5, startRec);

		return tot;
		}

	/**
	 * Both values are numeric and rendered by Util.format; there is no second value and no CfPerc.
	 */
	public int DIA(int rcOld, int rcNew,String CF, String codiceErrore, String codiceCampo, double vDic, double vCal) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				Util.format(vCal), "0",
				"");
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew,String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			double vCal2) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				Util.format(vCal), Util.format(vCal2),
				"");
		return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew,String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			double vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				Util.format(vCal), Util.format(vCal2),
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}
	
	/**
	 * The String vCal2 argument is not used; "0" is passed, so that field is always blank.
	 */
	public int DIA(int rcOld, int rcNew,String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			String vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				Util.format(vCal), "0",
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				 vCal, "0",
				"");
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			double vCal2) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				 vCal, Util.format(vCal2),
				"");
		return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			double vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				 vCal, Util.format(vCal2),
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	/**
	 * As with the other String vCal2 overloads, vCal2 is dropped and the field is left blank.
	 */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			String vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic),
				 vCal, "0",
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, 
				Util.format(vCal), "0",
				"");
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			double vCal2) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic,
				Util.format(vCal), Util.format(vCal2),
				"");
		return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			double vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic,
				Util.format(vCal), Util.format(vCal2),
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}
	
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			String vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic,
				Util.format(vCal), "0",
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0",
				"");
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			double vCal2) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal,
				Util.format(vCal2), "");
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			double vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal,
				Util.format(vCal2), CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			String vCal2, String CfPerc) {

		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0",
				CfPerc);
		return Util.aggRc(rcOld, rcNew);
	}

	/**
	 * A new FileOutputStream truncates an existing file. On failure a message is printed and null
	 * is returned, so callers must cope with a null stream.
	 */
	public FileOutputStream getFileDiagnostici() {
		if (fieldFileDiagnostici == null) {
			try {
				fieldFileDiagnostici = new FileOutputStream(getNomeDgn());
			} catch (Throwable exception) {
				System.err
						.println("Exception creating fileDiagnostici property.");
			}
		}
		return fieldFileDiagnostici;
	}

	public String getNomeDgn() {
		return fieldNomeDgn;
	}

	public void scriviDiagnostici(String record) {
		try {

			// The newline puts each record on its own line; scriviDiagnostici2 writes without one.
			record = record + "\n";
			if (stream!=null)
				stream.write(record.getBytes());
			else
				getFileDiagnostici().write(record.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}		 
	}  

	/*****************************************************************************
	 * Scrive il record sul file diagnostici, senza a capo e senza stream
	 ****************************************************************************/
	public void scriviDiagnostici2(String record) {
		try {

			// Any IOException here is discarded without a message.
			getFileDiagnostici().write(record.getBytes());

		} catch (IOException e) {
		}		 
	}  

	public void setFileDiagnostici(FileOutputStream fileDiagnostici) {
		fieldFileDiagnostici = fileDiagnostici;
	}

	public void setNomeDgn(String nomeDgn) {
		fieldNomeDgn = nomeDgn;
	}

	public void superDia(int rcNew, String CF, String codiceErrore,
			String codiceCampo, String vDic, String vCal, String vCal2, String cfPerc) {
		String codiceCampoDiagnostico = codiceCampo;
		// Only a '<' after position 0 splits the code. For example, "AB12<F1,F2" yields "AB12" in
		// the record and F1, F2 as linked fields, while "<F1" is kept whole.
		int index=codiceCampo.indexOf("<");
		if (index>0)
			codiceCampoDiagnostico = codiceCampo.substring(0,index);
		String diaLine = creaDiagnostici(CF, rcNew, codiceErrore,
				codiceCampoDiagnostico, vDic, vCal, vCal2,cfPerc);

		// il comportamento dipende dal sistema corrente
		if (BaseTelem.currentSystem == 6) {
			return;
		} else if (BaseTelem.currentSystem == 0) {

			// errori oltre 14 interrompono l'elaborazione
			if (rcNew > 14) {
				// Thrown before dataImporter sees the record, so codes above 14 are never recorded
				// through it.
				throw new DiaException(diaLine);
			}

			// i campi collegati seguono '<' in codiceCampo, separati da ','
			if (dataImporter!=null){
				String[] linkedFields=null;
				if (index>0) {
					// Tokens come from the original codiceCampo, not from the truncated one that
					// goes into the record.
					StringTokenizer st=new StringTokenizer(codiceCampo.substring(index+1),",");
					linkedFields=new String[st.countTokens()];
					int i=0;
					while (st.hasMoreElements()) {
						linkedFields[i]=st.nextToken(); 
						i++;
					}
				}
				// linkedFields is null when the code has no '<' after position 0.
				dataImporter.recordDiaLine(diaLine, linkedFields);
			}

		} else if (BaseTelem.currentSystem == 3) {
			/**
			 * Marca come non valido il campo segnalato dal diagnostico
			 * tramite <i>DataImporter</i>.
			 */
			if (codiceCampo.trim().length() == 16) {
				// A field code whose trimmed length is 16 is passed untrimmed; a five-character
				// code starting with "XX" is mapped to the fixed key below.
				dataImporter.markAsInvalid(codiceCampo);
			}
			else if (codiceCampo.trim().length() == 5
					&& codiceCampo.startsWith("XX")) {
				dataImporter.markAsInvalid("AN      00000001");
			}

			// Every system 3 diagnostic is logged, whether or not a field was marked.
			dataImporter.writeLogLine(diaLine);

		} else if (BaseTelem.currentSystem == 1
				|| BaseTelem.currentSystem == 2) {

			// Codes 1 to 3 are not written. For example, 2 is skipped, 4 is written but not
			// counted, and 8 is written and counted.
			if (rcNew >= 4 || rcNew == 0) {
				if (rcNew == 8 || rcNew >= 14)
					numeroErroriRicevute++;

				scriviDiagnostici(diaLine);
			}

		}
	}

	/**
	 * @return the stream
	 */
	public OutputStream getStream() {
		return stream;
	}

	/**
	 * @param stream the stream to set
	 */
	public void setStream(OutputStream stream) {
		this.stream = stream;
	}

	public void aggiornaRC(int rcNew){
		// Keeps the highest code seen, so lower values leave RC unchanged until azzeraRC resets it
		// to 0.
		if (this.RC<rcNew)
			this.RC=rcNew;
	}

	public void azzeraRC(){
		this.RC=0;
	}

	public int restituisciRC(){
		return this.RC;
	}


}
