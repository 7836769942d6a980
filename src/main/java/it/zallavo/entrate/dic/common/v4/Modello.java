package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * Abstract class data from version 4.
 */
public abstract class Modello implements Cloneable	{

	/** 
	 * Diagnostic trace.
	 */
	protected Trace d = null;
	
	/**
	 * Declaration year.
	 */
	public String ANNO;

	/**
	 * Declaration.
	 */
	protected Dichiarazione dich;

	/**
	 * Flag conferma.
	 */
	protected boolean flagConferma = false;

	/**
	 * Flag fornitore.
	 */
	public boolean flagFornitoreUfficio = false;

	/**
	 * Globali quadri.
	 */
	protected Globali maxQuadri;

	/**
	 * Record type A.
	 */
	protected RecordParser recordA;

	/**
	 * Record type B.
	 */
	protected RecordParser recordB;

	/**
	 * Record type Z.
	 */
	protected RecordParser recordZ;

	/**
	 * Current date 
	 */
	private String dataCorrente;

	/**
	 * Declaration type
	 */
	public String TIPO_MODELLO;

	/**
	 * Global vars for quadri calculation
	 */
	protected Globali varGlob;

	/** 
	 * Ctor
	 */
	public Modello() {
		dich = new Dichiarazione();
		maxQuadri = new Globali();
		dataCorrente = Util.getDataCorrente();
		varGlob = new Globali();
	}

	/**
	 * @return record A
	 */
	public RecordParser getRecordA() {
		return recordA;
	}
	
	/** 
	 * Clone generator
	 * 
	 * @return copy of the current object
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone is shallow, so the copy shares dich, the records, maxQuadri and varGlob
		// with the original.
		return super.clone();
	}
	
	/**
	 * Must be implemented by its subclasses 
	 * @return
	 */
	public abstract int liquida();
	
	/**
	 * Return integer in the given position of recordA
	 * @param indice
	 * @return
	 */
	public int AI(int indice) {
		try {
			// Any failure, including a missing record, a null value or text that is not a number,
			// returns 0 instead of throwing. BD, BI and BL behave the same way.
			return Integer.parseInt(recordA.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}

	}
	
	/**
	 * Return string in the given position of recordA
	 * @param indice
	 * @return
	 */
	public String AS(int indice) {
		return recordA.prendiValore(indice);
	}

	/**
	 * Check if the selected numeric field belongs to range.
	 * 
	 * @param codice		|qqrrrcccnnnnnnnn
	 * @param range
	 * @return				true or false
	 */
	protected boolean B(String codice, String range) {
		// Unlike AI and BI, this throws if the field value is not a valid long.
		return Util.isInside(Long.parseLong(getDichiarazione().prendiValoreCampo(codice)), range);
	}

	/**
	 * Read and return double from Record B.
	 * 
	 * @param indice		Record index.
	 * @return				Double read value.
	 */
	protected double BD(int indice) {
		try {
			return Util.valoreDouble(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0.0;
		}
	}

	/**
	 * Read and return integer from Record B.
	 * 
	 * @param indice		Record index.
	 * @return				Integer read value.
	 */
	public int BI(int indice) {
		try {
			return Integer.parseInt(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Read and return long from Record B.
	 * 
	 * @param indice		Record index.
	 * @return				Long read value.
	 */
	public long BL(int indice) {
		try {
			return Long.parseLong(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	/**
	 * Access record B reading a string.
	 * 
	 * @param indice		Field index.
	 * @return				String returned.
	 */
	public String BS(int indice) {
		return recordB.prendiValore(indice);
	}

	/** 
	 * Format message A
	 * 
	 * @param  codice | codice campo + front name
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoANPRPN(String codice, Campo mioCampo) throws FileNotFoundException, IOException {
		// The first 8 characters are quadro, riga and colonna. The module number after them is not
		// used for the control-table lookup.
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		// Same 730 rule as everywhere else: a third character of 'D' is looked up as '0'.
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		
		// Handles formats 1, 4, 15 and 16. The value must not start with a space. It is then
		// stored trimmed, and the module is recorded as used for its quadro.
		if(getControlli().getFormato(appoCodiceD)== 1 || getControlli().getFormato(appoCodiceD)== 4 || getControlli().getFormato(appoCodiceD)== 15 || getControlli().getFormato(appoCodiceD) == 16){
			if (isAllineatoSX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();

				mioCampo.setValore(s);
				maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
				// Fields are added to the declaration only when the current system is not 0. The
				// module count in maxQuadri is updated either way.
				if (d.getInf().currentSystem != 0)
					getDichiarazione().addElementSort(mioCampo);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1090", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/** 
	 * Format message CB
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCB(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		// Format 300 is a single flag. The trimmed value must be "1" or "0", otherwise 1030 is
		// raised. Only "1" is stored, so "0" is accepted but leaves no field behind.
		if(getControlli().getFormato(appoCodiceD) == 300){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if(!(s.equals("1") || s.equals("0")))
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				else if (s.equals("1")){
					mioCampo.setValore(s.trim());
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));					
					if (d.getInf().currentSystem != 0)
						getDichiarazione().addElementSort(mioCampo);
				}
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0);
			}

		}
		return rc;
	}

	/**
	 * Format message CBx
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCBx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		// Formats 301 to 316 are flag strings whose length is the last two digits. For example,
		// 305 means exactly 5 characters, each '1' or '0'.
		int lc = formato % 100;
		if(formato/100 == 3 && (1 <= lc) && (lc <= 16)){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();

				if(s.length() == lc){
					boolean errore = false;
					int i = 0, zeri = 0;
					while (!errore && i < lc){
						if(s.charAt(i) == '1' || s.charAt(i) == '0')
							errore = false;
						else
							errore = true;
						if (s.charAt(i) == '0')
							zeri++;
						i++;
					}
					if(!errore){
						// i equals zeri only when every flag is '0'. An all-zero string passes the
						// check but is not stored.
						if(i != zeri) {
							mioCampo.setValore(s.trim());
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));						
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					} else
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/**
	 * Format message CFPICN
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCFPICN(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		
		// Formats 2, 3 and 12 accept a left-aligned value of exactly 16 or 11 characters. The
		// content itself is checked later, in preliquida.
		if(getControlli().getFormato(appoCodiceD)== 2 || getControlli().getFormato(appoCodiceD)== 3 || getControlli().getFormato(appoCodiceD)== 12 ){
			if (isAllineatoSX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (s.length() == 16) {

					mioCampo.setValore(s);
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0)
						getDichiarazione().addElementSort(mioCampo);
				} else if (s.length() == 11) {
					mioCampo.setValore(s);
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0)
						getDichiarazione().addElementSort(mioCampo);
				} else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1090", codice, mioCampo.getValore(), "", 0.0);
			}
		}

		return rc;
	}

	/**
	 * Format message DA
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDA(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		// Format 5 is a 4-digit value. It must be numeric with no '.' or ','. A zero value passes
		// but is not stored.
		if (getControlli().getFormato(appoCodiceD)== 5){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 )
					if (s.length() == 4){
						if (Long.parseLong(s) != 0){
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					} else
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				else
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Whether the value does not end with a space (right aligned).
	 * @param valore		String.
	 * @return				True or false.
	 */
	private boolean isAllineatoDX(String valore) {
		// Both alignment checks read a character by index, so an empty string throws instead of
		// returning false.
		return valore.charAt(valore.length() - 1) != ' ';
	}

	/**
	 * Whether the value does not start with a space (left aligned).
	 * @param valore		String.
	 * @return				True or false.
	 */
	private boolean isAllineatoSX(String valore) {
		return valore.charAt(0) != ' ';
	}

	/**
	 * Format message DN
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 11){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				// Format 11 accepts up to 8 digits and stores them with Util.formNum at width 8.
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 && s.length() <= 8){
					mioCampo.setValore( Util.formNum(8, Long.parseLong(s)));
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0)
						getDichiarazione().addElementSort(mioCampo);
				}else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message DT
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDT(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 200){
			if(isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				// Format 200 follows the same rule as format 11. Whether the date is valid, and
				// that it is not after today, is checked in preliquida.
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 && s.length() <= 8){
					mioCampo.setValore( Util.formNum(8, Long.parseLong(s)));
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0)
						getDichiarazione().addElementSort(mioCampo);
				}else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);

			}
		}
		return rc;
	}

	/**
	 * Format message Dx
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		int lc = formato % 100;
		// Formats 201 to 216 are numbers of at most lc digits, stored with formNum at width lc.
		// For example, format 206 with "42" is stored at width 6. Zero is not stored.
		if(formato/100 == 2 && (1 <= lc) && (lc <= 16)){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();


				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 )
					if (s.length() <= lc){
						if (Long.parseLong(s) != 0){
							mioCampo.setValore(Util.formNum(lc, Long.parseLong(s)));
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					} else
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				else
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message NP
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNP(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		// Format 10 must be a non-negative integer, otherwise 1078 is raised. Zero passes but is
		// not stored.
		if (getControlli().getFormato(appoCodiceD)== 10){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();

				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 ) {
					if (Long.parseLong(s) >= 0) {
						if (Long.parseLong(s) != 0){
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					} else
						rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message NN
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		// Format 199 is the mirror image of format 10: the value must be zero or negative, and
		// only non-zero values are stored.
		if (getControlli().getFormato(appoCodiceD)== 199){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 ) {
					if (Long.parseLong(s) <= 0) {
						if (Long.parseLong(s) != 0){
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					} else
						rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message NU
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNU(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		// Format 100 is any integer with no separators. Zero is not stored.
		if (getControlli().getFormato(appoCodiceD)== 100){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 ){
					if (Long.parseLong(s) != 0){
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0)
							getDichiarazione().addElementSort(mioCampo);
					}

				} else
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}

		}
		return rc;
	}

	/**
	 * Format message Nx
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		int lc = formato % 100;
		// Formats 101 to 116 are non-negative integers of at most lc digits, stored with formNum
		// at width lc. For example, format 103 with "7" is stored at width 3.
		if(formato/100 == 1 && (1 <= lc) && (lc <= 16))	{
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 ) {
					if (s.length() <= lc) {
						if(Long.parseLong(s)>=0) {
							if (Long.parseLong(s) != 0){
								mioCampo.setValore(Util.formNum(lc, Long.parseLong(s)));
								maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
								if (d.getInf().currentSystem != 0)
									getDichiarazione().addElementSort(mioCampo);
							}
						} else
							rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					} else
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else	
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message 9N
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int caso9N(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 17){
			// Format 17 has no alignment check. The trimmed value must be exactly 16 digits, so
			// any shorter value raises 1030.
			String s = mioCampo.getValore().trim();
			if (s.matches("[0-9]{16}")){

				mioCampo.setValore(s);
				maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
				if (d.getInf().currentSystem != 0)
					getDichiarazione().addElementSort(mioCampo);
			} else
				rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
		}
		return rc;
	}

	/**
	 * Format message PC
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoPC(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 6){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				// Format 6 is a percentage that uses ',' as the decimal mark. A '.' is rejected.
				// The value must lie between 0 and 100 inclusive, so "100,00" passes and "100,01"
				// raises 1012.
				if (Util.numerico(s) && s.indexOf('.') == -1 ){
					String s2 = s.replace(',', '.');
					if (Util.valoreDouble(s2) <= 100.0 && Util.valoreDouble(s2) >= 0.0){

						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0)
							getDichiarazione().addElementSort(mioCampo);
					} else
						rc = d.DIA(rc, 16, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message QU
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoQU(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 7){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();

				if (Util.numerico(s) && s.indexOf('.') == -1 ) {
					// Format 7 converts the ',' decimal to '.' only to test for zero. The value is
					// stored in its original comma form.
					if (Double.valueOf(Util.replaceString(s, ",", ".")) != 0.0){
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0)
							getDichiarazione().addElementSort(mioCampo);
					}
				}
				else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);

			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message VN
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoVN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 14){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 ) {
					if (Double.valueOf(Util.replaceString(s, ",", ".")) != 0.0){
						// Format 14 may be negative but not zero. A value with more than two
						// digits after the comma, such as "12,345", raises 1041.
						int idx = s.indexOf(',');
						if ( idx != -1 && s.substring(idx + 1).length() > 2)
							rc = d.DIA(rc, 16, BS(2), "1041", codice, mioCampo.getValore(), "", 0.0, cfPerc);
						else {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					}
				}
				else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);

			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Format message VP
	 * 
	 * @param  codice	| codice campo + front name
	 * @param  mioCampo	| campo
	 * @param  cfPerc
	 * @return numError
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoVP(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {

		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD;
		if(codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730"))
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
		else
			appoCodiceD = codiceDa6;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD)== 13){
			if (isAllineatoDX(mioCampo.getValore())){
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 ) {
					// Format 13 requires a value strictly greater than zero. Zero or a negative
					// value raises 1030, and more than two decimals raises 1041.
					if (Double.valueOf(Util.replaceString(s, ",", ".")) > 0.0){
						int idx = s.indexOf(',');
						if ( idx != -1 && s.substring(idx + 1).length() > 2)
							rc = d.DIA(rc, 16, BS(2), "1041", codice, mioCampo.getValore(), "", 0.0, cfPerc);
						else {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0)
								getDichiarazione().addElementSort(mioCampo);
						}
					}
					else
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
				else
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);

			}else{
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Check fields in record A.
	 * 
	 * @return				Error codes.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaA() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore;
		String cod;
		Enumeration<?> listaRecordA = recordA.elements();
		int i = 0;
		while(listaRecordA.hasMoreElements()){
			valore = (String)listaRecordA.nextElement();
			int controllo = getRecordAcontrolli().getFormatoAt(i);
			cod = "XXA" + Util.formNum(2, i + 1);
			// Formats 100, 17 and 200 in record A must be plain digits. A space raises 1092. Any
			// non-digit also raises 1011 and is replaced with "0", or with eight zeros for a date.
			if(controllo == 100 || controllo == 17 || controllo == 200){
				if(presentSpace(valore))
					rc = d.DIA(rc, 24, "AAAAAAAAAAAAAAAA", "1092", cod, valore, "");
				if(!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 || valore.indexOf(' ') != -1) {
					rc = d.DIA(rc, 4, "AAAAAAAAAAAAAAAA", "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200)
						valore = "00000000";
					recordA.impostaValore(valore, i + 1);
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Whether the format is an Nx numeric format (101 to 109).
	 * @param formato
	 * @return
	 */
	boolean isNx(int formato)	{
		if(formato > 100 && formato < 110)
			return true;
		return false;
	}

	/**
	 * Check fields in record B.
	 * 
	 * @return				Error codes.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaB() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore, cod = ""; 
		Enumeration<?> listaRecordB = recordB.elements();
		int i = 0;
		while(listaRecordB.hasMoreElements()){
			valore = (String)listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i);
			// Record B index to code mapping: 0..98 gives XXB01..XXB99, 99..198 gives
			// XXX00..XXX99, and 199 upward gives XXY00 onward. For example, i = 150 gives XXX51.
			if(i > 98 && i<= 198)
				cod = "XXX" + Util.formNum(2, i - 100 + 1);
			else if (i >198)
				cod = "XXY" + Util.formNum(2, i - 200 + 1);
			else
				cod = "XXB" + Util.formNum(2, i + 1);
			// Format 8 is always blanked and format 9 is always set to "0", whatever the incoming
			// value.
			if(controllo == 8)
				recordB.impostaValore("", i + 1);
			if(controllo == 9)
				recordB.impostaValore("0", i + 1);
			if(controllo == 300 || controllo == 100 || isNx(controllo) || controllo ==18 || controllo == 200 || controllo == 11 || controllo == 3 || controllo == 12){
				if(presentSpace(valore))	{
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				// An all-blank numeric field is zero-filled to its own length. For example, three
				// spaces become "000". Because of this, the numeric test below only fails on real
				// junk.
				if(valore.trim().length() == 0){
					valore = Util.formNum(valore.length(), "0");
					recordB.impostaValore(valore, i + 1);
				}

				if(!Util.isNumericoAssoluto(valore)){
					//tronca recordB, stampa diagnostico
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					// A non-numeric value is replaced with "0", or with eight zeros for formats
					// 200 and 11 (dates), so that later date checks see their empty value.
					valore = "0";
					if (controllo == 200 || controllo == 11)
						valore = "00000000";
					recordB.impostaValore(valore, i + 1);
				}

			}
			if(controllo == 199){
				if(valore.trim().length() == 0){
					// Format 199 fields are normalised to thirteen zeros when blank or
					// non-numeric.
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);						
				}

				if(!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 ){
					//tronca recordB, stampa diagnostico
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);						
				}
			}			
			// A format-2 value must be 11 or 16 characters once trimmed, or else blank. A wrong
			// length blanks the field and raises 1030.
			if(controllo==2 && ((valore.trim().length() != 16) && (valore.trim().length() != 11)) && valore.trim().length() != 0){
				recordB.impostaValore("", i + 1);
				rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
			}
			if(((controllo==2) || (controllo==1)) && valore.trim().length() > 0 && (!isAllineatoSX(valore))){
				//Segnala diagnostico
				rc = d.DIA(rc, 16, BS(2), "1090", cod, valore, "");
			}
			i++;
		}
		return rc;
	}

	/**
	 * Controlla il tracciato RECB-FX
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaBfx() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore, cod = ""; 
		Enumeration<?> listaRecordB = recordB.elements();
		int i = 0;
		while(listaRecordB.hasMoreElements()){
			valore = (String)listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i);
			if(i > 98 && i<= 198)
				cod = "XXX" + Util.formNum(2, i - 100 + 1);
			else if (i >198)
				cod = "XXY" + Util.formNum(2, i - 200 + 1);
			else
				cod = "XXB" + Util.formNum(2, i + 1);
			// This variant only reports problems. It never rewrites record B.
			if(controllo == 100 || isNx(controllo) || controllo == 3 || controllo == 12){
				if(presentSpace(valore))	{
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				if(!Util.isNumericoAssoluto(valore)){
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
				}
			}
			if(controllo==2 && ((valore.trim().length() != 16) && (valore.trim().length() != 11)) && valore.trim().length() != 0){
				rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
			}
			i++;
		}
		return rc;
	}

	/**
	 * Whether the field contains a space.
	 * 
	 * @param valore		Field passed.
	 * @return				True or false.
	 */
	private boolean presentSpace(String valore)	{
		if(valore.indexOf(' ') >= 0)
			return true;
		return false;
	}

	/**
	 * Controlla il tracciato RECB-ASS
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaBAssistenza() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore, cod = ""; 
		Vector<Integer> v = null;
		try {
			// Zero-fill widths come from the record layout resource, not from the current value,
			// so a short value is padded to the full field width.
			v = recordB.getRecDim(TIPO_MODELLO + ANNO +"_" +"recb" + ".res");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		Enumeration<?> listaRecordB = recordB.elements();
		int i = 0;
		while(listaRecordB.hasMoreElements()){
			valore = (String)listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i);
			if(i > 98 && i<= 198)
				cod = "XXX" + Util.formNum(2, i - 100 + 1);
			else if (i >198)
				cod = "XXY" + Util.formNum(2, i - 200 + 1);
			else
				cod = "XXB" + Util.formNum(2, i + 1);
			if(controllo == 199){
				if(valore.trim().length() == 0){
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);						
				}

				if(!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 ){
					//tronca recordB, stampa diagnostico
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);						
				}
			}			

			if(controllo == 300 || controllo == 100 || controllo ==200 || controllo == 11 || controllo == 3 || controllo == 12){
				if(presentSpace(valore))	{
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				if(valore.trim().length() == 0){
					// Relies on v having one width per record B position, with the same indices as
					// the controls.
					valore = Util.formNum(v.elementAt(i).intValue(), "0");
					recordB.impostaValore(valore, i + 1);
				}

				if(!Util.isNumericoAssoluto(valore)){
					//tronca recordB, stampa diagnostico
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200 || controllo == 11)
						valore = "00000000";
					recordB.impostaValore(valore, i + 1);
				}
			}
			if(controllo==2 && ((valore.trim().length() != 16) && (valore.trim().length() != 11)) && valore.trim().length() != 0){
				recordB.impostaValore("", i + 1);
				rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
			}
			i++;
		}
		return rc;
	}

	/**
	 * Check fields in Record Z.
	 * 
	 * @return				Error codes.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaZ() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore;
		String cod;
		Enumeration<?> listaRecordZ = recordZ.elements();
		int i = 0;
		while(listaRecordZ.hasMoreElements()){
			valore = (String)listaRecordZ.nextElement();
			int controllo = getRecordZcontrolli().getFormatoAt(i);
			cod = "XXZ" + Util.formNum(2, i + 1);
			// Record Z accepts only integers or dates with no separators. Bad values are reset to
			// "0", or to eight zeros for format 200, with severity 4.
			if(controllo == 100 || controllo == 200){
				if(!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 || valore.indexOf(' ') != -1) {
					rc = d.DIA(rc, 4, "ZZZZZZZZZZZZZZZZ", "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200)
						valore = "00000000";
					recordZ.impostaValore(valore, i + 1);
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Format messages.
	 * 
	 * @param quadro		Quadro.
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String quadro) throws NumberFormatException, FileNotFoundException, IOException{

		// Runs every format check on each field of the quadro and discards their return codes.
		// Unlike riempiDichiarazione, caso9N is not included.
		Enumeration<?> listaCampi = getDichiarazione().elements();
		while(listaCampi.hasMoreElements()){
			Campo mioCampo = (Campo)listaCampi.nextElement();
			if(quadro.equals(mioCampo.getQuadro())) {
				casoANPRPN(mioCampo.getCodice(), mioCampo);
				casoCB(mioCampo.getCodice(), mioCampo, "");
				casoCBx(mioCampo.getCodice(), mioCampo, "");
				casoCFPICN(mioCampo.getCodice(), mioCampo,  "");
				casoDA(mioCampo.getCodice(), mioCampo,  "");
				casoDN(mioCampo.getCodice(), mioCampo,  "");
				casoDT(mioCampo.getCodice(), mioCampo,  "");
				casoDx(mioCampo.getCodice(), mioCampo,  "");
				casoNP(mioCampo.getCodice(), mioCampo,  "");
				casoNN(mioCampo.getCodice(), mioCampo,  "");
				casoNU(mioCampo.getCodice(), mioCampo,  "");
				casoNx(mioCampo.getCodice(), mioCampo, "");
				casoPC(mioCampo.getCodice(), mioCampo, "");
				casoQU(mioCampo.getCodice(), mioCampo, "");
				casoVP(mioCampo.getCodice(), mioCampo, "");
				casoVN(mioCampo.getCodice(), mioCampo, "");
			}
		}
	}

	/**
	 * Controlli Formali da Controllare.
	 * 
	 * @param codice		Codice campo
	 * @param mioCampo		Campo
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String codice, Campo mioCampo) throws FileNotFoundException, IOException {
		casoANPRPN(codice, mioCampo);
		casoCB(codice, mioCampo, "");
		casoCBx(codice, mioCampo, "");
		casoCFPICN(codice, mioCampo,  "");
		casoDA(codice, mioCampo,  "");
		casoDN(codice, mioCampo,  "");
		casoDT(codice, mioCampo,  "");
		casoDx(codice, mioCampo,  "");
		casoNP(codice, mioCampo,  "");
		casoNN(codice, mioCampo,  "");
		casoNU(codice, mioCampo,  "");
		casoNx(codice, mioCampo, "");
		casoPC(codice, mioCampo, "");
		casoQU(codice, mioCampo, "");
		casoVP(codice, mioCampo, "");
		casoVN(codice, mioCampo, "");
	}

	/**
	 * Controlli Formali da Controllare.
	 * 
	 * @param quadro		Quadro
	 * @param modulo		Modulo
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String quadro, String modulo) throws FileNotFoundException, IOException {
		Enumeration<?> listaCampi = getDichiarazione().elements();
		while(listaCampi.hasMoreElements()){
			Campo mioCampo = (Campo)listaCampi.nextElement();
			if(quadro.equals(mioCampo.getQuadro()) && modulo.equals(mioCampo.getNumModello())) {
				casoANPRPN(mioCampo.getCodice(), mioCampo);
				casoCB(mioCampo.getCodice(), mioCampo, "");
				casoCBx(mioCampo.getCodice(), mioCampo, "");
				casoCFPICN(mioCampo.getCodice(), mioCampo,  "");
				casoDA(mioCampo.getCodice(), mioCampo,  "");
				casoDN(mioCampo.getCodice(), mioCampo,  "");
				casoDT(mioCampo.getCodice(), mioCampo,  "");
				casoDx(mioCampo.getCodice(), mioCampo,  "");
				casoNP(mioCampo.getCodice(), mioCampo,  "");
				casoNN(mioCampo.getCodice(), mioCampo,  "");
				casoNU(mioCampo.getCodice(), mioCampo,  "");
				casoNx(mioCampo.getCodice(), mioCampo, "");
				casoPC(mioCampo.getCodice(), mioCampo, "");
				casoQU(mioCampo.getCodice(), mioCampo, "");
				casoVP(mioCampo.getCodice(), mioCampo, "");
				casoVN(mioCampo.getCodice(), mioCampo, "");
			}
		}
	}

	/**
	 * Get double from variable rec.
	 * 
	 * @param s				String.
	 * @return				Double.
	 */
	public double D(String s) { 
		return Util.valoreDouble(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Get float from variable rec.
	 * 
	 * @param s				String.
	 * @return				Float.
	 */
	public float F(String s) { 
		return Util.valoreFloat(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Access and return control table.
	 * 
	 * @return				Control table.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Controlli getControlli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getControlli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Get the reference to local declaration (which is internally stored as a dictionary) .
	 * 
	 * @return				Dichiarazione internally stored.
	 */
	public Dichiarazione getDichiarazione() {
		// The declaration is created lazily if it was never set or was set to null.
		if(dich == null)
			try {
				dich = new Dichiarazione();

			} catch(Throwable exception) {
				System.err.println("Exception creating dichiarazione property.");
			}

		return dich;
	}

	/**
	 * Make and return full model name (model name + fiscal year).
	 * 
	 * @return				Full model name.
	 */
	public String getModName() {
		return TIPO_MODELLO + ANNO;
	}

	/**
	 * Access and return Record A control table.
	 * 
	 * @return				Record A control table.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private Controlli getRecordAcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordAcontrolli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Return reference to record B.
	 * 
	 * @return				Record B stored.
	 */
	public RecordParser getRecordB() {
		return recordB;
	}

	/**
	 * Access and return the reference to current record B control table.
	 * 
	 * @return				Current record B control table.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Controlli getRecordBcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordBcontrolli(TIPO_MODELLO, ANNO);
	}	

	/**
	 * Access and return current record Z control table.
	 * 
	 * @return				Current record Z control table.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private Controlli getRecordZcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordZcontrolli(TIPO_MODELLO, ANNO);
	}	

	/**
	 * Return global variables.
	 * 
	 * @return				Globali.
	 */
	public Globali getVarGlob() {
		return varGlob;
	}

	/**
	 * Get read integer from Declaration.
	 * 
	 * @param s				String.
	 * @return				Integer read from Declaration.
	 */
	protected int I(String s) {
		return Integer.parseInt(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Whether inconsistent bank/post office data lowers the severity of the single-module diagnostic; false by default.
	 * 
	 * @return				True or false.
	 */
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	/**
	 * If software has been supplied by internet.
	 * 
	 * @return 				True or false.
	 */
	public boolean isFornitoreInternet() {
		int tipoFornitore = AI(4);
		// Supplier type 9 counts only when the record A identifier at position 5 equals the record
		// B identifier at position 2, that is, the sender is sending its own declaration.
		boolean societaCheInviaSuaDich = (tipoFornitore == 9) && (AS(5).trim().equals(BS(2).trim()));
		return tipoFornitore == 1 || tipoFornitore == 2 ||
				tipoFornitore == 6 || tipoFornitore == 13 || societaCheInviaSuaDich;
	}

	/**
	 * Get long from variable record.
	 * 
	 * @param s				String.
	 * @return				Long.
	 */
	public long L(String s) { 
		return Long.parseLong(getDichiarazione().prendiValoreCampo(s));
	}

	/** 
	 * Liquidate quadri
	 * 
	 * @param quadro		Quadro.
	 * @param modulo		Modulo.
	 */	
	public void liquidaAssistenza(String quadro, String modulo) { }

	/**
	 * Preliquidate currently open quadri.
	 * 
	 * @return				Error code.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquida() throws FileNotFoundException, IOException {
		String codiceDa6 = "";
		String codice = "";
		String vincolo = "";
		int RcV = 0;
		boolean monomodulo = false;
		int rc = 0;
		Vincoli vin = new Vincoli();
		boolean errore = false;

		for (Campo mioCampo : getDichiarazione().getCampi()) {
			// The control table is looked up with the raw code. No 730 'D' substitution is applied
			// here.
			codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga()+mioCampo.getColonna();
			codice = codiceDa6 + mioCampo.getNumModello();
			int controllo =  getControlli().getFormato(codiceDa6);
			vincolo = getControlli().getVincoli(codiceDa6);
			RcV = getControlli().getRcVincoli(codiceDa6);
			monomodulo = getControlli().getMonomodulo(codiceDa6);
			errore = false;

			// For 770 and 77S, if column 001 of the same row is a format-2 field, its value (same
			// module) is attached to every diagnostic for this row.
			String codcf = mioCampo.getQuadro() + mioCampo.getRiga() + "001";//codice cf del sostituto
			String cfPerc = "";
			if((TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) && getControlli().getFormato(codcf) == 2){
				cfPerc = getDichiarazione().prendiValoreCampo(codcf + mioCampo.getNumModello());
			}
			// A missing severity defaults to 16.
			if(RcV == 0)
				RcV = 16;
			if (!vincolo.isEmpty()) {
				Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
				Vector<String> diagn = vin.interprete(codice, mioCampo.getValore(), controllo, istruzioni, getDichiarazione());
				if(diagn.size() != 0){
					scriviListaDiagnostici(BS(2), codice, diagn, RcV, cfPerc);
					rc = Util.aggRc(rc, RcV);
					errore = true;
				}
				istruzioni = null;
				diagn = null;
			}

			//controllo mono multimodulo
			if(monomodulo && !mioCampo.getNumModello().equals("00000001"))
				rc = d.DIA(rc, isDatiIncoerentiBanchePoste() ? 4 : 16, BS(2), "1052", (mioCampo.getQuadro()+ mioCampo.getRiga()+ mioCampo.getColonna()+ mioCampo.getNumModello()), "", "", "", "");
			
			if (controllo == 2) {
				if (!Util.controlloCFlegacy(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 12) {
				if (!Util.controlloCN(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}	
			} else if (controllo == 3) {
				if (!Util.controlloPI(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1096", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}	
			} else if (controllo == 11) {
				// Format 11 dates are only accepted within the years 1980 to 2050.
				if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 200) {
				String data = mioCampo.getValore();
				// Format 200 must be a valid date that is not later than the current date taken
				// when this object was built. An invalid date raises 1015; a future date raises
				// 1077.
				if (!Util.controlloData(data)){
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);				
				}	
				else
					if (!Util.isData1minoreUgualeData2(data, dataCorrente)){
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1077", codice, mioCampo.getValore(), "", 0.0, cfPerc);				
					}	
			} else if (controllo == 5) {
				// Format 5 holds a year, checked as 1 January of that year. For example, "2020" is
				// checked as "01012020".
				if (!Util.controlloData("0101" + mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 204) {
				// Format 204 is checked with the year 2000 appended. Because 2000 is a leap year,
				// a 29 February entry passes.
				if (!Util.controlloData(mioCampo.getValore() + "2000")) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 206) {
				// Format 206 is month then century. For example, "0519" is month 05 and century
				// 19. The month must be 1 to 12 and the century 19 or 20. A short or non-numeric
				// value gives 1015 too.
				if (!isMeseSecolo(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 4) {
				if (!Util.esisteProvinciaResidenza(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 16) {
				if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			}
			// This is a separate if, not part of the else-if chain, so format 15 is checked
			// independently.
			if (controllo == 15) {
				if (!Util.esisteProvinciaNascita(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			}
			// For 730, any field failing a severity-12 check records 12.0 against its quadro in
			// varGlob.
			if (errore && TIPO_MODELLO.equals("730") && RcV == 12) {
				varGlob.scriviImporto(mioCampo.getQuadro(), 12.0);
			}
		}
		return rc;
	}

	/**
	 * Preliquidate quadro.
	 * 
	 * @param quadro		Quadro.
	 * @param modulo		Modulo.
	 * @return				Error code.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquida(String quadro, String modulo) throws FileNotFoundException, IOException {
		String codiceDa6 = "";
		String codice = "";
		String vincolo = "";
		int RcV = 0;
		boolean monomodulo = false;
		int rc = 0;
		Vincoli vin = new Vincoli();
		Campo mioCampo;
		Enumeration<?> listaDichiarazione = getDichiarazione().elements();
		boolean errore = false;
		while(listaDichiarazione.hasMoreElements()) {
			mioCampo = (Campo)listaDichiarazione.nextElement();
			if(quadro.equals(mioCampo.getQuadro()) && modulo.equals(mioCampo.getNumModello())) {
				codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga()+mioCampo.getColonna();
				codice = codiceDa6 + mioCampo.getNumModello();
				int controllo =  getControlli().getFormato(codiceDa6);
				vincolo = getControlli().getVincoli(codiceDa6);
				RcV = getControlli().getRcVincoli(codiceDa6);
				monomodulo = getControlli().getMonomodulo(codiceDa6);
				errore = false;

				String codcf = mioCampo.getQuadro() + mioCampo.getRiga() + "001";//codice cf del sostituto
				String cfPerc = "";
				if((TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S"))&& getControlli().getFormato(codcf) == 2){
					cfPerc = getDichiarazione().prendiValoreCampo(codcf + mioCampo.getNumModello());
				}
				if(RcV == 0)
					RcV = 16;
				if(!vincolo.equals("")){
					Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
					Vector<String> diagn = vin.interprete(codice, mioCampo.getValore(), controllo, istruzioni, getDichiarazione());
					if(diagn.size() != 0){
						scriviListaDiagnostici(BS(2), codice, diagn, RcV, cfPerc);
						rc = Util.aggRc(rc, RcV);
						errore = true;
					}
					istruzioni = null;
					diagn = null;
				}

				//controllo mono multimodulo
				if(monomodulo && !mioCampo.getNumModello().equals("00000001"))
					rc = d.DIA(rc, isDatiIncoerentiBanchePoste() ? 4 : 16, BS(2), "1052", (mioCampo.getQuadro()+ mioCampo.getRiga()+ mioCampo.getColonna()+ mioCampo.getNumModello()), "", "", "", "");

				if (controllo == 2){
					if (!Util.controlloCFlegacy(mioCampo.getValore())){
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 12) {
					if (!Util.controlloCN(mioCampo.getValore())){
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}	 
				} else if (controllo == 3) {
					if (!Util.controlloPI(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1096", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 11) {
					if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 200) {
					String data = mioCampo.getValore();
					if (!Util.controlloData(data)){
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);				
					}	
					else
						if (!Util.isData1minoreUgualeData2(data, dataCorrente)){
							errore = true;
							rc = d.DIA(rc, RcV, BS(2), "1077", codice, mioCampo.getValore(), "", 0.0, cfPerc);				
						}	
				} else if (controllo == 5){
					if (!Util.controlloData("0101" + mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 204) {
					if (!Util.controlloData(mioCampo.getValore() + "2000")) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 206) {
					if (!isMeseSecolo(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 4) {
					if (!Util.esisteProvinciaResidenza(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 16) {
					if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				}
				if (controllo == 15) {
					if (!Util.esisteProvinciaNascita(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				}
				if(errore && TIPO_MODELLO.equals("730") && RcV == 12)
					varGlob.scriviImporto(mioCampo.getQuadro(), 12.0);
			}
		}
		return rc;
	}

	/**
	 * Formatted checking record A.
	 * 
	 * @return				Error code
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquidaFissaA() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore;
		String vincolo;
		int RcV, controllo;
		Enumeration<?> listaRecordA = recordA.elements();
		String cod;
		int i = 0;
		while(listaRecordA.hasMoreElements()){
			valore = (String)listaRecordA.nextElement();

			controllo =  getRecordAcontrolli().getFormatoAt(i);
			vincolo = getRecordAcontrolli().getVincoliAt(i);
			RcV = getRecordAcontrolli().getRcVincoliAt(i);
			cod = "XXA" + Util.formNum(2, i + 1);
			
			// vincolo.substring(2, length - 1) strips the two-character prefix and the closing
			// parenthesis. For example, "R(1,5)" becomes "1,5". Record A diagnostics are raised at
			// severity 4 or higher.
			if(controllo==100 && !vincolo.equals("") && !Util.isInside(Long.parseLong(valore), vincolo.substring(2, vincolo.length() - 1)))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			if(controllo==18 && !valore.trim().equals("") && valore.matches("[0-9]*"))
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			if(controllo==1 && !vincolo.equals("") && !Util.isInside(valore, vincolo.substring(2, vincolo.length() - 1)))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			if(controllo==2 && !valore.trim().equals("") && !Util.controlloCFlegacy(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
			if(controllo==12 && !valore.trim().equals("") && !Util.controlloCN(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
			if(controllo==3 && !valore.trim().equals("") && !Util.controlloPI(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
			// Eight zeros is the empty date and is skipped. Any other value must be valid and not
			// in the future.
			if(controllo==200 && !valore.equals("00000000"))
			{
				if (!Util.controlloData(valore))
					rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1015", cod, valore, "");
				if (!Util.isData1minoreUgualeData2(valore, dataCorrente))
					rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1015", cod, valore, "");
			}
			if(controllo==4 && !valore.trim().equals("") && !Util.esisteProvinciaResidenza(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			if(controllo==16 && !valore.trim().equals("") && !Util.esisteProvinciaResidenzaEstera(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			if(controllo==15 && !valore.trim().equals("") && !Util.esisteProvinciaNascita(valore))
				rc = d.DIA(rc, (RcV > 4 ? RcV : 4), "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			i++;
		}
		return rc;
	}

	/**
	 * Formatted checking record B.
	 * 
	 * @return				Error code.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquidaFissaB() throws FileNotFoundException, IOException {
		int rc = 0;
		String valore;
		String vincolo;

		int RcV, controllo, i = 0;
		Enumeration<?> listaRecordB = recordB.elements();
		String cod = "";
		boolean errore = false;
		while(listaRecordB.hasMoreElements()){
			valore = (String)listaRecordB.nextElement();

			controllo =  getRecordBcontrolli().getFormatoAt(i);
			vincolo = getRecordBcontrolli().getVincoliAt(i);
			RcV = getRecordBcontrolli().getRcVincoliAt(i);
			// When the current system is 0, fields that are "" or "0" are skipped entirely,
			// including their constraints.
			if ((valore.equals("") || valore.equals("0")) && d.getInf().currentSystem == 0)
			{
				i++;
				continue;
			}
			errore = false;
			if(RcV == 0)
				RcV = 16;

			String[] istruzione = null;
			// A MATCH constraint keeps everything between the first '(' and the last ')' as a
			// regular expression, so the pattern itself may contain parentheses. Other constraints
			// are split on the parentheses.
			if (vincolo.startsWith("MATCH"))
				istruzione = new String[]{"MATCH", vincolo.substring(vincolo.indexOf('(') + 1, vincolo.lastIndexOf(')'))};
			else
				istruzione = vincolo.split("\\(|\\)");
			// Any E( constraint forces severity 14.
			if(vincolo.indexOf("E(")>=0)
				RcV = 14;
			if(vincolo.indexOf("R(")>=0 && RcV == 0)
				RcV = 16;
			if(i > 98 && i<= 198)
				cod = "XXX" + Util.formNum(2, i - 100 + 1);
			else if (i >198)
				cod = "XXY" + Util.formNum(2, i - 200 + 1);
			else
				cod = "XXB" + Util.formNum(2, i + 1);

			// Controllo format
			if (istruzione[0].contains("MATCH")) {
				if(valore.trim().length() != 0) {
					Pattern p = Pattern.compile(istruzione[1]);   
					Matcher m = p.matcher(valore.trim()); 
					if(!m.matches())
						rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}			
			// Controllo come da elenco apposito
			if(vincolo.indexOf("COD_ATT(")>=0) {
				// Effettuo il controllo solo se il codice e' valorizzato
				if(valore.trim().length() != 0) {
					if(!Util.esisteCodAtt(valore))
						rc = d.DIA(rc, RcV, BS(2), "1101", cod, valore, "");
				}
			}

			if(vincolo.indexOf("COD_ATT2025(")>=0) {
				// Effettuo il controllo solo se il codice è valorizzato
				if(valore.trim().length() != 0) {
					if(!Util.esisteCodAttVersAnnualizzata(valore, "2025"))
						rc = d.DIA(rc, RcV, BS(2), "1101", cod, valore, "");
				}
			}
			
			// Controllo come da elenco apposito
			if(vincolo.indexOf("COD_P_EST(")>=0) {
				// The foreign-country code is only checked when it is all digits and not zero.
				if(Util.isNumericoAssoluto(valore)) {
					int v = Integer.parseInt(valore);
					if(v != 0) {
						if(!Util.esisteCodicePaeseEstero(valore))
							rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
					}
				}
			}
			// For formats 100, 200 and 5 with a range constraint, a blank or non-numeric value is
			// itself an error, raising 1012.
			if((controllo==100 || controllo==200 || controllo == 5) && (vincolo.indexOf("R(")>=0 || vincolo.indexOf("E(")>=0)){
				if(valore.trim().length() != 0 && Util.isNumericoAssoluto(valore)) {
					if (!Util.isInside(Long.parseLong(valore), vincolo.substring(2, vincolo.length() - 1))) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
					}
				} else {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			
			if(isNx(controllo)&& (vincolo.indexOf("R(")>=0 || vincolo.indexOf("E(")>=0)){
				// Nx values of all zeros count as empty and skip the range check.
				if(valore != null && valore.length()>0 
					&& !isSoliZeri(valore)
					&& !Util.isInside(Long.parseLong(valore), vincolo.substring(2, vincolo.length() - 1))) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if(controllo==1 && (vincolo.indexOf("R(")>=0)){
				// A blank string value is only exempt from the range check when the constraint
				// lists an empty option, written as " ,".
				if ((valore.trim().length() != 0 || !vincolo.contains(" ,"))
				        && !Util.isInside(valore, vincolo.substring(2, vincolo.length() - 1))) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if((controllo==2) && !valore.trim().equals("") && !Util.controlloCFlegacy(valore)){
			    errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1013", cod, valore, "");
			}
            
			if(controllo==18 && !valore.trim().equals("") && valore.matches("[0-9]*")){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			}
			// The COBOL layouts for PC and QU are only enforced when the current system is 1.
			if(controllo==6 && d.getInf().currentSystem == 1 && isErratoPC_COBOL(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1030", cod, valore, "");
			}
			if(controllo==7 && d.getInf().currentSystem == 1 && isErratoQU_COBOL(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1030", cod, valore, "");
			}
            if(controllaCN(controllo, valore) && !Util.controlloCN(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1013", cod, valore, "");
			}
			if(controllaPI(controllo, valore) && !Util.controlloPI(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1096", cod, valore, "");
			}
			if(controllaDN(controllo, valore) && !Util.controlloData(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1015", cod, valore, "");
			}
			if(controllaDT(controllo, valore))
				if (!Util.controlloData(valore)){
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", cod, valore, "");					
				}
				else
					if (!Util.isData1minoreUgualeData2(valore, dataCorrente)){
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1077", cod, valore, "");				
					}	
			if(controllo==4 && !valore.trim().equals("") && !Util.esisteProvinciaResidenza(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			}
			if(controllo==15 && !valore.trim().equals("") && !Util.esisteProvinciaNascita(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			}
			if(controllo==16 && !valore.trim().equals("") && !Util.esisteProvinciaResidenzaEstera(valore)){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			}
			if(controllo == 300 && !valore.trim().equals("") && !valore.equals("0") && !valore.equals("1")){
				errore = true;
				rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
			}
			if (errore && TIPO_MODELLO.equals("730") && RcV == 12)
				varGlob.scriviImporto("B" + Util.formNum(2, i), 12.0);
			i++;
		}
		return rc;
	}

	/**
	 * If string is soli zero.
	 * @param valore						String.
	 * @return								True or false.
	 */
	private boolean isSoliZeri(String valore) {
		// The pattern length is taken from the untrimmed value while the match runs on the trimmed
		// one. So "000" counts as all zeros but " 00" does not.
		return valore.trim().matches("[0]{" + valore.length() + "}"); 
	}

	/**
	 * Checks a QU value against the fixed COBOL format.
	 * @param valore						Value.
	 * @return								True if the value is wrong.
	 */
	private boolean isErratoQU_COBOL(String valore) {
		// Accepts 1 to 16 digits, a comma and exactly 2 decimals, or 4 to 19 zeros.
		if (!valore.matches("\\d{1,16},\\d{2}|0{4,19}"))
			return true;
		String primaParte = valore.substring(0, valore.length() - 3); 
		// A comma value rejected here when the part before the comma counts as not filled in and
		// the decimals are "00", which rejects an explicit zero amount such as "0,00".
		if (Util.isNonValorizzato(primaParte) && valore.charAt(valore.length() - 3) == ',' && valore.substring(valore.length() - 2).equals("00")) return true;
		return false;
	}

	/**
	 * Checks a PC value against the fixed COBOL format.
	 * @param valore		Value.
	 * @return				True if the value is wrong.
	 */
	private boolean isErratoPC_COBOL(String valore) {
		// Accepts "100,00", a value of the form 0dd,dd, or "000000". "000,00" is rejected, so zero
		// must use the six-zero form.
		if (!valore.matches("100,00|0\\d{2},\\d{2}|000000")) return true;
		if (valore.equals("000,00")) return true;
		return false;
	}

	/** Formato 206: mese 01-12 nei primi due caratteri, secolo 19 o 20 nei due seguenti. */
	protected static boolean isMeseSecolo(String valore) {
		try {
			int mm = Integer.parseInt(valore.substring(0, 2));
			int sec = Integer.parseInt(valore.substring(2, 4));
			return mm > 0 && mm <= 12 && (sec == 19 || sec == 20);
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			return false;
		}
	}

	/**
	 * If field is CN and is not the empty value.
	 * 
	 * @param controllo		Field tested.
	 * @param valore		Field value.
	 * @return				True or false.
	 */
	protected boolean controllaCN(int controllo, String valore) {
		// Eleven zeros is the empty value for formats 12 and 3; eight zeros is the empty value for
		// dates (formats 11 and 200).
		return (controllo == 12) && !valore.equals("00000000000");
	}

	/**
	 * If current field is PI and is not the empty value.
	 * 
	 * @param controllo		Field tested.
	 * @param valore		Field value.
	 * @return				True or false.
	 */
	protected boolean controllaPI(int controllo, String valore) {
		return (controllo == 3) && !valore.equals("00000000000");
	}

	/**
	 * If the current field is DN and is not the empty value.
	 * 
	 * @param controllo		Field tested.
	 * @param valore		Field value.
	 * @return				True or false.
	 */
	protected boolean controllaDN(int controllo, String valore) {
		return (controllo == 11) && !valore.equals("00000000");
	}

	/**
	 * If the current field is DT and is not the empty value.
	 * 
	 * @param controllo		Field tested
	 * @param valore		Field value.
	 * @return				True or false.
	 */
	protected boolean controllaDT(int controllo, String valore) {
		return (controllo == 200) && !valore.equals("00000000");
	}

	/**
	 * Loads the control tables for the model type and year.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiControlli() throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Loads the control tables selected by the mask for the model type and year.
	 * 
	 * @param recMask		Record mask.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiControlli(int recMask) throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(recMask, TIPO_MODELLO, ANNO);
	}

	/**
	 * Parses the variable part of a record into declaration fields and runs the format checks on each of them.
	 *  
	 * @param recordVariabile				Record to parse.
	 * @param lfissa						Offset where the variable fields start.
	 * @return								Error code.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int riempiDichiarazione(String recordVariabile, int lfissa) throws FileNotFoundException, IOException {
		Campo mioCampo = new Campo();
		int rc = 0;
		boolean flagBuco = false;
		char tipoRecord = recordVariabile.charAt(0);
		int i = lfissa;
		String codiceDa6;
		String codice;
		String appoCodiceD;
		String tipoVincolo;

		// Each pass reads one 24-character slot starting at lfissa: 2 for quadro, 3 for riga, 3
		// for colonna and 16 for the value. With lfissa = L, slot j starts at L + 24*j. The loop
		// stops after 75 slots or once the offset reaches 1900, whichever comes first.
		for (int j = 0; i < 1900 && j < 75;j++, i += 24) {
			mioCampo.setQuadro(recordVariabile.substring(i, i+2));
			mioCampo.setRiga(recordVariabile.substring(i + 2, i + 5));
			mioCampo.setColonna(recordVariabile.substring(i + 5, i + 8));
			// The module number always comes from fixed offsets 17 to 25 of the record, so every
			// field in one record shares the same module.
			mioCampo.setNumModello(recordVariabile.substring(17, 25));
			mioCampo.setValore(recordVariabile.substring(i + 8, i + 24));
			codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga()+mioCampo.getColonna();
			codice = codiceDa6 + mioCampo.getNumModello();
			// For 730 models, a 'D' in the third position of the code is swapped for '0' only to
			// look up the control table. The unmodified code is still used for storage and
			// diagnostics. For example, a code beginning "QD" followed by five more characters is
			// looked up as "Q0" plus those same five characters.
			if(codiceDa6.charAt(2) == 'D'  &&  TIPO_MODELLO.equals("730"))
				appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3,codiceDa6.length());
			else
				appoCodiceD = codiceDa6;
			int tipoControllo = getControlli().getFormato(appoCodiceD);
			tipoVincolo = getControlli().getVincoli(appoCodiceD);
			char tipoRecordNecessario;

			// A constraint starting with TIPO_REC( names the record type this field may appear in,
			// taken from the character just after the parenthesis. '!' means any record type is
			// allowed.
			if((tipoVincolo.trim().length() >= 9) && (tipoVincolo.substring(0, 9).equalsIgnoreCase("TIPO_REC(")))
				tipoRecordNecessario = tipoVincolo.charAt(9);
			else
				tipoRecordNecessario = '!';

			String cfPerc = "";
			// A slot whose code and value are both blank marks a gap. Any non-blank slot that
			// follows a gap raises a single 1021 and clears the flag, so blank slots are only
			// tolerated at the end of the record.
			if(codiceDa6.trim().length() == 0 && mioCampo.getValore().trim().length() == 0) //C'è un vuoto
				flagBuco = true;
			else{
				if (flagBuco){ //Non deve esserci
					rc = d.DIA(rc, 4, BS(2), "1021", "", "", "", 0.0, cfPerc);
					flagBuco = false;
				}

				// A code that is already stored is a duplicate. The only exception is a format-1
				// value starting with '+': its text after the '+' is appended to the stored value.
				// Any other duplicate raises 1022.
				if(getDichiarazione().esisteCampo(codice)){
					if(mioCampo.getValore().charAt(0) == '+' && tipoControllo == 1){
						String s = getDichiarazione().prendiValoreCampo(codice) + mioCampo.getValore().substring(1, mioCampo.getValore().length());
						getDichiarazione().scriviValoreCampo(codice, s);
					}else{
						rc = d.DIA(rc, 16, BS(2), "1022", "",codice, "", 0.0, cfPerc);
					}
				}else{
					// The code must be known to the control table, its riga must not be "XXX", and
					// its module number must be numeric and non-zero. Otherwise 1024 is raised.
					if (tipoControllo == -1 || mioCampo.getRiga().equals("XXX")){
						rc = d.DIA(rc, 16, BS(2), "1024", "", codice, "", 0.0, cfPerc);
					}else{
						if (!Util.numerico(mioCampo.getNumModello()) || mioCampo.getNumModello().equals("00000000") || mioCampo.getNumModello().equals("00")){
							rc = d.DIA(rc, 16, BS(2), "1024", "", codice, "", 0.0, cfPerc);
						} else {
							// A value of sixteen spaces is only a warning at severity 4. The field
							// is not stored.
							if (mioCampo.getValore().equals("                ")){
								rc = d.DIA(rc, 4, BS(2), "1023", codice, "", "", 0.0, cfPerc);
							} else
								if (Util.detectLowValueChars(mioCampo.getValore())){
									rc = d.DIA(rc, 16, BS(2), "1094", codice, mioCampo.getValore(), "", 0.0, cfPerc);
								} else
									if ((tipoRecordNecessario != '!') && (tipoRecordNecessario != tipoRecord)){
										rc = d.DIA(rc, 16, BS(2), "1103", codice, mioCampo.getValore(), "", 0.0, cfPerc);
									}else{
										// Every format check is run on the field. Each check
										// returns 0 unless the field's format is the one it
										// handles, so normally only one check acts and its code is
										// merged into rc.
										rc = Util.aggRc(rc, casoANPRPN(codice, mioCampo));
										rc = Util.aggRc(rc, casoCB(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoCBx(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoCFPICN(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoDT(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoDN(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoDA(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoDx(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoNU(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, caso9N(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoNP(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoPC(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoQU(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoNx(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoVP(codice, mioCampo, cfPerc));
										rc = Util.aggRc(rc, casoVN(codice, mioCampo, cfPerc));
									}
						}
					}
				}
			}
			// A fresh Campo is built for each slot because the previous one may have been added to
			// the declaration by a format check.
			mioCampo = new Campo();
		}		
		return rc;
	}

	/**
	 * Method to inherit that read and parse record A.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordA() throws FileNotFoundException, IOException {
		recordA.load(TIPO_MODELLO + ANNO + "_" + "reca" + ".res");
	}	

	/**
	 * Method to inherit that read and parse record B.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordB() throws FileNotFoundException, IOException {
		recordB.load(TIPO_MODELLO + ANNO + "_" + "recb" + ".res");
	}

	/**
	 * Method to inherit that read and parse record Z.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordZ() throws FileNotFoundException, IOException {
		recordZ.load(TIPO_MODELLO + ANNO + "_" + "recz" + ".res");
	}

	/**
	 * Get string value of a declaration field.
	 * 
	 * @param s				String.
	 * @return				Result.
	 */
	public String S(String s){ 
		return getDichiarazione().prendiValoreCampo(s);
	}

	/**
	 * Use the diagnostic object to write all the errors detected
	 * @param CF
	 * @param codice
	 * @param lista
	 * @param RcV Return code associated with the control
	 * @param cfPerc
	 */
	protected void scriviListaDiagnostici(String CF, String codice, Vector<String> lista, int RcV, String cfPerc){
		String cod;
		String dich;
		String calc1;
		double calc2;
		String dia;
		Iterator<String> it =lista.iterator(); 
		while(it.hasNext()){
			dia = it.next();
			// Each diagnostic entry has a fixed layout: characters 0-4 are the code, 4-20 the
			// declared value, 20-36 the first calculated value, and 36-52 the second calculated
			// value, which is read as 0.0 when blank.
			cod = dia.substring(0, 4);
			dich = dia.substring(4, 20);

			calc1 = dia.substring(20, 36);
			calc2 = 0.0;
			if (!dia.substring(36, 52).trim().equals(""))
				calc2 = Util.valoreDouble(dia.substring(36, 52));
			d.DIA(0, RcV, CF, cod, codice, dich, calc1, calc2, cfPerc);
			// When the current system is 3, the field with the errors is removed from the
			// declaration once for each diagnostic.
			if(d.getInf().currentSystem == 3) //Elimino l'elemento con gli errori
				getDichiarazione().eliminaCampo(new Campo(codice, null));
		}
	}

	/**
	 * Set reference to a letter Dichiarazione.
	 * 
	 * @param dichiarazione				Dichiarazione.
	 */
	public void setDichiarazione(Dichiarazione dichiarazione) {
		dich = dichiarazione;
	}

	/**
	 * Set global variable flag conferma.
	 * 
	 * @param flagConferma				Flag conferma.
	 */
	public void setFlagConferma(boolean flagConferma) {
		this.flagConferma = flagConferma;
	}

	/**
	 * Set quadri global variables.
	 * 
	 * @param maxQuadri					Quadri global variables.
	 */
	public void setMaxQuadri(Globali maxQuadri) {
		this.maxQuadri = maxQuadri;
	}

	/**
	 * Set record A.
	 * @param recordA
	 */
	public void setRecordA(RecordParser recordA) {
		this.recordA = recordA;
	}

	/**
	 * Set record B.
	 * @param recordB
	 */
	public void setRecordB(RecordParser recordB) {
		this.recordB = recordB;
	}

	/**
	 * Set type of Model.
	 * @param string
	 */
	public void setTipoModello(String string) {
		TIPO_MODELLO = string;
	}

	/**
	 * Return type of Model.
	 * @return
	 */
	public String getTipoModello() {
		return TIPO_MODELLO;
	}

	/**
	 * Set record Z
	 * @param recordZ
	 */
	public void setRecordZ(RecordParser recordZ) {
		this.recordZ = recordZ;
	}

	/**
	 * Set globals variables.
	 *  
	 * @param varGlob
	 */
	public void setVarGlob(Globali varGlob) {
		this.varGlob = varGlob;
	}

	/**
	 * Fills the empty number, date and string fields of the given record B and returns it.
	 * 
	 * @param valoreB			RecordParser.
	 * @param initString		To initialize a string.
	 * @return					RecordParser.
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @deprecated
	 */
	@Deprecated
	public RecordParser initNumberAndDate(RecordParser valoreB, boolean initString) throws FileNotFoundException, IOException {
		int i = 0;
		UtilizzaRisorsaArrayList v = null;
		v = BaseTelem.getInstance().getRecordBdim(TIPO_MODELLO, ANNO);
		Enumeration<?> listaRecordB = valoreB.elements();
		while(listaRecordB.hasMoreElements()){
			String valore = (String)listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i);
			// Numeric and date fields that are blank or a single "0" are zero-filled to the width
			// from the layout resource.
			if ((controllo == 100 || controllo == 200 || controllo == 11 ||controllo == 300 ||controllo == 12 || controllo == 3) && (valore.trim().length() == 0 || (valore.trim().length()==1 && valore.equals("0"))))
				valoreB.impostaValore(Util.formNum(Integer.parseInt(v.element(i)), "0"), i+1);
			if ((controllo == 1 || controllo == 2 || controllo == 15 || controllo == 4 || controllo == 16) && (valore.trim().length() == 0) ) {
				// Blank string fields are padded with spaces to the layout width when initString
				// is true, otherwise set to an empty string.
				if (initString)
					valoreB.impostaValore(Util.formStr(Integer.parseInt(v.element(i)), " ", 'R'), i+1);
				else
					valoreB.impostaValore(valore.trim(), i+1);
			}
			i++;
		}

		return valoreB;
	}

	@Deprecated
	public RecordParser initNumberAndDate(RecordParser valoreB) throws FileNotFoundException, IOException{
		return initNumberAndDate(valoreB, true);
	}

	public Trace getDiagnostici() {
		return d;
	}

	public void setDiagnostici(Trace param) {
		d = param;
	}
	
	public void setNomeDGN(String nomeFile) {
		d = new TraceOld(nomeFile);
	}
}
