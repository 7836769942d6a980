package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.resources.Controlli;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Modello {
	protected Trace d=null;
	protected String ANNO;
	protected Dichiarazione dich=new Dichiarazione(); // creato all'inizializzazione
	protected boolean flagConferma=false;
	public boolean flagFornitoreUfficio=false;
	protected Globali maxQuadri=new Globali(); // per i prospetti finali
	protected RecordParser recordA;
	protected RecordParser recordB;
	protected RecordParser recordZ;
	protected String TIPO_MODELLO;
	protected Globali varGlob= new Globali();
	/** Restituisce il valore numerico del Record A di indice indicato tra parentesi. */
public int AI(int indice)  { try {return Integer.parseInt(this.recordA.prendiValore(indice).trim());} catch(Exception e) {return 0;} }
	public String AS(int indice) { return this.recordA.prendiValore(indice);}
	/** Effettua un controllo di range numerico sul campo la cui label e' passata
	 *  come prima parametro, per vedere se e' simile alla stringa rappresentante
	 *  un intervallo (passato come secondo parametro) */
protected boolean B(String codice, String range) {
		return Util.isInside(Long.parseLong(this.getDichiarazione().prendiValoreCampo(codice)), range);
	}
	/** Restituisce il valore del Record B di indice indicato tra parentesi. */
protected double BD(int indice)  {
	try {return Util.valoreDouble(this.recordB.prendiValore(indice).trim());} 
	catch(Exception e) {return 0;} 
	}
	/** Restituisce il valore numerico del Record B di indice indicato tra parentesi. */
	public int BI(int indice)  {
		try {return Integer.parseInt(this.recordB.prendiValore(indice).trim());} 
		catch(Exception e) {return 0;} }
	/** Restituisce il valore numerico del Record B di indice indicato tra parentesi. */
	public long BL(int indice)  {
		try {return Long.parseLong(this.recordB.prendiValore(indice).trim());} 
		catch(Exception e) {return 0;} }
	/** Restituisce il valore del Record B di indice indicato tra parentesi. */
	public String BS(int indice)  { return this.recordB.prendiValore(indice);}
	/** Controlli formali su codice fiscale, partita iva, codice fiscale societa' */
	public int casoANPRPN(String codice, Campo mioCampo) {
		// Only the first 8 characters of the code (quadro, riga and colonna) are used to look up
		// the format. The module number that follows is ignored. codice must be at least 8
		// characters long.
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		// Formats 1, 4, 15 and 16 take alphanumeric text that must start with no leading blank.
		// Trailing blanks are trimmed before the field is stored.
		if ((this.getControlli().getFormato(appoCodiceD)==1)||(this.getControlli().getFormato(appoCodiceD)==4)||(this.getControlli().getFormato(appoCodiceD)==15)||(this.getControlli().getFormato(appoCodiceD)==16))
			// controllo se allineato a sinistra
			if (isAllineatoSX(mioCampo.getValore())) {
				String s=mioCampo.getValore().trim();
				mioCampo.setValore(s);
				maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
				// The field is only added to the sorted Dichiarazione when currentSystem is not 0.
				// With 0 only the value and maxQuadri are updated.
				if (BaseTelem.currentSystem!=0) 
					this.getDichiarazione().addElementSort(mioCampo);
			} else 	rc=this.d.DIA(rc,16,this.BS(2),"1090",codice,mioCampo.getValore(),"",0); // segnalo campo non allineato a sinistra
		return rc;
	}
	/** Controllo formale del formato CB (indicatore 0 o 1). */
	public int casoCB(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==300)
			// controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) {
				// controllo se numerico solo quello che serve
				String s=mioCampo.getValore().trim();
				// Format 300 is a flag. "0" is valid but is not recorded, so only "1" reaches the
				// declaration and maxQuadri.
				if ((s.equals("1"))||(s.equals("0")))
				{
					if (s.equals("1")) {
						mioCampo.setValore(s.trim());
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					}
				} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0); // segnalo errore di quadratura
		return rc;
	}
	/** Controllo formale quadro CB con indicatori */
	public int casoCBx(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		int formato=this.getControlli().getFormato(appoCodiceD);
		// Formats 301 to 316 are strings of 0 and 1 with exactly lc digits. For example, format
		// 305 needs 5 digits such as "01001".
		int lc=formato%100;
		int n=formato/100;
		if (n==3)
			if ((1<=lc)&&(lc<=16)) // controllo se allineato a destra
				if (isAllineatoDX(mioCampo.getValore())) { // controllo se numerico con solo 0 e 1
					String s;
					s=mioCampo.getValore().trim();
					if (s.length()==lc) // se sono tutti 0 o 1
					{ boolean errore=false;
					int i=0;
					int zeri=0;
					// The loop stops at the first character that is not 0 or 1. zeri counts the
					// zeros seen so far, so i==zeri means every digit was 0.
					while ((!errore)&&(i<lc)) {
						if ((s.charAt(i)=='1')||(s.charAt(i)=='0')) ;
						else errore=true;
						if (s.charAt(i)=='0') zeri+=1;
						i+=1;
					}
					// A string made only of zeros is valid but is not recorded, in the same way as
					// the single "0" flag of casoCB.
					if (!errore) { if (i!=zeri) {
						mioCampo.setValore(s.trim());
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					} 
					} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
					} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
				} else  rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0); // segnalo errore di quadratura
		return rc;
	}
	/** Controllo di formato su codice fiscale, partita iva e codice fiscale notaio */
	public int casoCFPICN(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if ((this.getControlli().getFormato(appoCodiceD)==2)||(this.getControlli().getFormato(appoCodiceD)==3)||(this.getControlli().getFormato(appoCodiceD)==12))
			// controllo se allineato a sinistra
			if (isAllineatoSX(mioCampo.getValore())) { // controllo se trimmato CF
				String s=mioCampo.getValore().trim();
				// Only the trimmed length is checked here: 16 characters for a personal tax code,
				// 11 for a numeric one. The checksum is checked later in preliquida.
				if (s.length()==16) {
					mioCampo.setValore(s);
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (BaseTelem.currentSystem!=0) 
						this.getDichiarazione().addElementSort(mioCampo);
				}
				else
					if (s.length()==11) {
						// accettato anche il codice fiscale numerico a 11 cifre
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0) 
							this.getDichiarazione().addElementSort(mioCampo);
					}
					else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // errore di dimensione
			} else rc=this.d.DIA(rc,16,this.BS(2),"1090",codice,mioCampo.getValore(),"",0); // segnalo campo non allineato a sinistra
		return rc;
	}
	/** Controllo formale del formato DA (anno a 4 cifre). */
	public int casoDA(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==5) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				// Format 5 needs exactly 4 digits. "0000" is accepted but is not recorded.
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) { if (s.length()==4) { // controllo se e' uguale a zero passo oltre, arricchisco
					if (Long.parseLong(s)!=0) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					}
				}
				else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
				} else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Restituisce true se l'ultimo carattere del valore non e' un blank. */
private boolean isAllineatoDX(String valore) {
		// se l'ultima posizione e' un blank segnalo che non e' allineato a dx
		if (valore.charAt(valore.length()-1)!=' ') {
		    return true;
		}
		return false;
	}
private boolean isAllineatoSX(String valore) {
		// se la prima posizione e' un blank segnalo che non e' allineato a sx
		if (valore.charAt(0)!=' ') {
		    return true;
		}
		return false;
	}
	/** Controllo formale del formato DN (data a 8 posizioni). */
	public int casoDN(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==11) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)&&(s.length()<=8)) { // controllo se e' uguale a zero passo oltre, arricchisco
					// The value is padded with zeros on the left to 8 digits. For example
					// "10122011" stays the same, and "1012011" becomes "01012011". Zero is
					// recorded as "00000000", unlike the numeric formats.
					mioCampo.setValore(Util.formNum(8,Long.parseLong(s)));				
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (BaseTelem.currentSystem!=0)
						this.getDichiarazione().addElementSort(mioCampo);
				} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controllo formale del formato DT. */
	public int casoDT(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==200) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)&&(s.length()<=8)) { // controllo se e' uguale a zero passo oltre, arricchisco
					mioCampo.setValore(Util.formNum(8,Long.parseLong(s)));				
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if ((BaseTelem.currentSystem!=0))
						this.getDichiarazione().addElementSort(mioCampo);
				} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controlli formali per il formato Dx (x e' un numero da 1 a 16). */
	public int casoDx(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		int formato=this.getControlli().getFormato(appoCodiceD);
		// Formats 201 to 216 are dates or numeric codes of at most lc digits, padded with zeros to
		// lc. For example, format 206 with "42" gives "000042". A zero value is not recorded.
		int lc=formato%100;
		int n=formato/100;
		if (n==2)
			if ((1<=lc)&&(lc<=16)) { // controllo se allineato a destra
				if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
					String s=mioCampo.getValore().trim();
					if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) {
						if (s.length()<=lc) { // controllo se e' uguale a zero passo oltre, arricchisco
							if (Long.parseLong(s)!=0) {
								mioCampo.setValore(Util.formNum(lc,Long.parseLong(s)));	
								maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
								if (BaseTelem.currentSystem!=0) 
									this.getDichiarazione().addElementSort(mioCampo);
							}
						} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
					} else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
				} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			}
		return rc;
	}
	/** Controllo formale del formato NP. */
	public int casoNP(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==10) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) { // controllo se e' uguale a zero passo oltre, arricchisco
					// Format 10 takes non-negative integers. Zero is valid but is not recorded,
					// and a negative value gives 1078.
					if (Long.parseLong(s)>=0) {
						if (Long.parseLong(s)!=0) {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (BaseTelem.currentSystem!=0)
								this.getDichiarazione().addElementSort(mioCampo);
						}
					} else rc=this.d.DIA(rc,16,this.BS(2),"1078",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore che deve essere maggiore o uguale a zero
				} else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controlli formali per il formato NN (numerico negativo). */
	public int casoNN(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==199) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) { // controllo se e' uguale a zero passo oltre, arricchisco
					// Format 199 only accepts zero or negative values. A positive value gives
					// 1078, and zero is not recorded.
					if (Long.parseLong(s)<=0) {
						if (Long.parseLong(s)!=0) {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (BaseTelem.currentSystem!=0)
								this.getDichiarazione().addElementSort(mioCampo);
						}
					} else rc=this.d.DIA(rc,16,this.BS(2),"1078",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore che deve essere minore o uguale a zero
				} else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controlli formali per il formato NU (numero intero). */
	public int casoNU(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==100) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) { // controllo se e' uguale a zero passo oltre, arricchisco
					// Format 100 takes integers of any sign. Zero is not stored, so only values
					// that are actually set reach maxQuadri.
					if (Long.parseLong(s)!=0) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					}
				} else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controlli formali per il formato Nx (numero intero, fino a x cifre con x numero da 1 a 16). */
	public int casoNx(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		int formato=this.getControlli().getFormato(appoCodiceD);
		int lc=formato%100;
		int n=formato/100;
		// Formats 101 to 116 are non-negative integers of at most lc digits, padded with zeros to
		// lc. For example, format 105 with "37" is stored as "00037".
		if (n==1)
			if ((1<=lc)&&(lc<=16)) {
				if (isAllineatoDX(mioCampo.getValore())) { // controllo che sia solo numerico senza , o . oppure valga 0
					String s=mioCampo.getValore().trim();
					if ((Util.numerico(s))&&(s.indexOf('.')==-1)&&(s.indexOf(',')==-1)) {
						if (s.length()<=lc) { // controllo se e' uguale a zero passo oltre, arricchisco
							if (Long.parseLong(s)>=0) {
								if (Long.parseLong(s)!=0) {
									mioCampo.setValore(Util.formNum(lc,Long.parseLong(s)));						
									maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
									if (BaseTelem.currentSystem!=0) 
										this.getDichiarazione().addElementSort(mioCampo);
								}
							}  else  rc=this.d.DIA(rc,16,this.BS(2),"1078",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
						}
						else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di  dimensione
					}
					else rc=this.d.DIA(rc,16,this.BS(2),"1011",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
				} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo campo non allineato a destra
			}
		return rc;
	}
	/** Controllo formale riservato alle percentuali dal formato PC. */
	public int casoPC(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==6) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che comprenda solo numeri con o una virgola
				String s=mioCampo.getValore().trim();
				// The decimal separator is a comma. It is turned into a dot only for the 0 to 100
				// range check, and the value is stored with the comma.
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)) {
					String s2=s.replace(',','.');
					if ((Util.valoreDouble(s2)<=100.0)&&(Util.valoreDouble(s2)>=0.0)) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0) 
							this.getDichiarazione().addElementSort(mioCampo);
					} else rc=this.d.DIA(rc,16,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo percentuale fuori range
				} else  rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controllo formale del formato QU. */
	public int casoQU(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==7) // controllo se allineato a destra
			if (isAllineatoDX(mioCampo.getValore())) { // controllo che comprenda solo numeri e virgola
				String s=mioCampo.getValore().trim();
				if ((Util.numerico(s))&&(s.indexOf('.')==-1)) {
					// Format 7 takes a decimal with a comma. A value equal to zero, such as
					// "0,00", is not recorded.
					if (new Double(Util.replaceString(s,",","."))!=0) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					}
				} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
			} else rc=this.d.DIA(rc,16,this.BS(2),"1091",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di quadratura
		return rc;
	}
	/** Controllo formale del formato VN. */
	public int casoVN(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		// Format 14 does not check alignment, unlike the other numeric formats. It allows at most
		// 2 decimals after the comma: "12,345" gives 1041.
		if (this.getControlli().getFormato(appoCodiceD)==14) {
			String s=mioCampo.getValore().trim();
			if ((Util.numerico(s))&&(s.indexOf('.')==-1)) {
				if (new Double(Util.replaceString(s,",","."))!=0) {
					int i=s.indexOf(',');
					if (i!=-1){ if (!(s.substring(i+1).length() <= 2)) {
						//	errore decimali
						rc=this.d.DIA(rc,16,this.BS(2),"1041",codice,mioCampo.getValore(),"",0,cfPerc);
					} else {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					} } else {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0)
							this.getDichiarazione().addElementSort(mioCampo);
					}
				}} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
		}
		return rc;
	}
	/** Controllo formale del formato VP. */
public int casoVP(String codice, Campo mioCampo, String cfPerc) {
		String codiceDa6=codice.substring(0,8);
		String appoCodiceD=codiceDa6;
		if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
			appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		int rc=0;
		if (this.getControlli().getFormato(appoCodiceD)==13) {
			String s=mioCampo.getValore().trim();
			if ((Util.numerico(s))&&(s.indexOf('.')==-1)) {
				// Format 13 must be strictly positive: zero or a negative value gives 1030, with a
				// decimal limit of 2 as in VN.
				if (new Double(Util.replaceString(s,",","."))>0) { // se e' positivo controllo decimali
					int i=s.indexOf(',');
					if (i!=-1) {
						if (!(s.substring(i+1).length() <= 2)) {
							//	errore decimali
							rc=this.d.DIA(rc,16,this.BS(2),"1041",codice,mioCampo.getValore(),"",0,cfPerc);
						} else {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (BaseTelem.currentSystem!=0) 
								this.getDichiarazione().addElementSort(mioCampo);
						} 
					} else {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (BaseTelem.currentSystem!=0) 
							this.getDichiarazione().addElementSort(mioCampo);
					}
				} else rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo valore non positivo
			} else  {
				rc=this.d.DIA(rc,16,this.BS(2),"1030",codice,mioCampo.getValore(),"",0,cfPerc); // segnalo errore di numerico
			}
		}
		return rc;

	}
	/** Controlla la congruenza dei valori numerici contenuti nel RecordAcontrolli
	 *  effettuando una correzione in caso di dati scorretti. 
	 *  Il valore corretto e' 0 oppure 00000000. */
public int controllaFissaA() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		Enumeration<?> listaRecordA=this.recordA.elements();
		while (listaRecordA.hasMoreElements()) {
			valore=(String) listaRecordA.nextElement();	
			int controllo=this.getRecordAcontrolli().getFormatoAt(i); 
			// AGGIUNTA VERIFICA CORRETTEZZA NUMERICO
			cod="XXA"+Util.formNum(2,i+1);
			if ((controllo==100)||(controllo==200)) {
				if (presentSpace(valore)) {										
					// A space anywhere in a numeric field of record A gives 1092 with severity 16.
					// The field is then also normalized below, because the next check rejects
					// spaces too.
					rc=this.d.DIA(rc,16,"AAAAAAAAAAAAAAAA","1092",cod,valore,"");
				}
				if ((!Util.numerico(valore))||(valore.indexOf('.')!=-1)||(valore.indexOf(',')!=-1)||(valore.indexOf(' ')!=-1)) { // assegno 0 e stampo messaggio
					rc=this.d.DIA(rc,4,"AAAAAAAAAAAAAAAA","1011",cod,valore,"");
					valore="0";
					// Format 200 (date) is reset to 8 zeros and format 100 to "0", so the later
					// checks in preliquidaFissaA treat the field as not set.
					if (controllo==200) valore="00000000";
					this.recordA.impostaValore(valore,i+1);
				}
			}
			i+=1;
		}
		// FINE VERIFICA CORRETTEZZA NUMERICO
		return rc;
	}
	/** Controlla la congruenza dei valori numerici contenuti nel RecordBcontrolli
	 *  effettuando una correzione in caso di dati scorretti. 
	 *  Il valore corretto e' 0 oppure 00000000. */
	public int controllaFissaB() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		Enumeration<?> listaRecordB=this.recordB.elements();
		while (listaRecordB.hasMoreElements()) {
			valore=(String) listaRecordB.nextElement();
			int controllo=this.getRecordBcontrolli().getFormatoAt(i);
			cod="";
			// Indexes 99 to 198 of record B map to the codes "XXX", and indexes from 199 on map to
			// "XXY", both numbered from 01. For example, index 99 gives "XXX00", index 100 gives
			// "XXX01" and index 200 gives "XXY01".
			if ((i>98)&&(i<=198))
				cod="XXX"+Util.formNum(2,i-100+1);
			else if (i>198)
				cod="XXY"+Util.formNum(2,i-200+1);
			else cod="XXB"+Util.formNum(2,i+1);
			// Formats 8 and 9 are always overwritten, with an empty string and with "0", whatever
			// value they held.
			if (controllo==8) this.recordB.impostaValore("",i+1); // imposta il campo a stringa vuota
			if (controllo==9) this.recordB.impostaValore("0",i+1); // imposta il campo a 0
			if ((controllo==300)||(controllo==100)||(controllo==200)||(controllo==11)||(controllo==3)||(controllo==12)) {
				// controlli su campi numerici
				if (presentSpace(valore)) {										
					rc=this.d.DIA(rc,16,this.BS(2),"1092",cod,valore,"");
				}
				if (valore.trim().length()==0) {
					// A blank numeric field is filled with zeros of the same length as its current
					// value before the numeric check.
					valore=Util.formNum(valore.length(), "0");
					this.recordB.impostaValore(valore,i+1);
				}
				if (!Util.isNumericoAssoluto(valore)) { // suppongo ci sia 0 e stampo messaggio							
					rc=this.d.DIA(rc,16,this.BS(2),"1011",cod,valore,"");
					valore="0";
					if ((controllo==200)||(controllo==11)) valore="00000000";
					this.recordB.impostaValore(valore,i+1);
				}
			}
			// NN fields that are blank or not valid are reset to 13 zeros. The value read before
			// the reset is still the one passed to the checks after it.
			if (controllo==199) { // campi NN
				if (valore.trim().length()==0) {
					valore="0000000000000"; // suppongo ci sia 0
					this.getRecordB().impostaValore(valore,i+1);
				}
				if ((!Util.numerico(valore))||(valore.indexOf('.')!=-1)||(valore.indexOf(',')!=-1)) {										
					rc=this.d.DIA(rc,16,this.BS(2),"1011",cod,valore,"");
					valore="0000000000000";
					this.getRecordB().impostaValore(valore,i+1);
				}
			}
			if (controllo==2) { // se non contiene un codice fiscale svuoto il campo tranne se contiene una partita Iva
				// A tax-code field that is not empty and is not 16 or 11 characters long is
				// cleared and reported with 1030.
				if ((valore.trim().length()!=16)&&(valore.trim().length()!=11)&&(valore.trim().length()!=0)) {
					this.recordB.impostaValore("",i+1);
					rc=this.d.DIA(rc,16,this.BS(2),"1030",cod,valore,"");
				}
			}
			if ((controllo==2) || (controllo==1)) {
				if (valore.trim().length()>0) { 
					if (!isAllineatoSX(valore)) {
						rc=this.d.DIA(rc,16,this.BS(2),"1090",cod,valore,"");
					}
				} 
			}
			i+=1;
		}
		return rc;
	}
	private boolean presentSpace(String valore) {
		if (valore.indexOf(' ')>=0){
			return true;
		}
		return false;
	}
	/** controllo i campi del record B per l'assistenza. Non intervengo sui campi segnati
	 * come AN dal tracciato */
	public int controllaFissaBAssistenza() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		Vector<Integer> v=null;
		try {
			// The field lengths come from the record B descriptor. If it cannot be read, v stays
			// null and line 613 throws on the first blank numeric field.
			v=recordB.getRecDim(this.TIPO_MODELLO+this.ANNO+"_recb"+".res");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}		

		Enumeration<?> listaRecordB=this.recordB.elements();
		while (listaRecordB.hasMoreElements()) {
			valore=(String) listaRecordB.nextElement();
			int controllo=this.getRecordBcontrolli().getFormatoAt(i);
			cod="";
			if ((i>98)&&(i<=198))
				cod="XXX"+Util.formNum(2,i-100+1);
			else if (i>198)
				cod="XXY"+Util.formNum(2,i-200+1);
			else cod="XXB"+Util.formNum(2,i+1);
			if (controllo==199) { // campi NN
				if (valore.trim().length()==0) {
					valore="0000000000000"; // suppongo ci sia 0
					this.getRecordB().impostaValore(valore,i+1);
				}
				if ((!Util.numerico(valore))||(valore.indexOf('.')!=-1)||(valore.indexOf(',')!=-1)) {										
					rc=this.d.DIA(rc,16,this.BS(2),"1011",cod,valore,"");
					valore="0000000000000";
					this.getRecordB().impostaValore(valore,i+1);
				}
			}
			if ((controllo==300)||(controllo==100)||(controllo==200)||(controllo==11)||(controllo==3)||(controllo==12)) {
				// controlli su campi numerici
				if (presentSpace(valore)) {										
					rc=this.d.DIA(rc,16,this.BS(2),"1092",cod,valore,"");
				}
				if (valore.trim().length()==0) {
					// Unlike controllaFissaB, blank fields are filled with zeros to the length set
					// in the descriptor, not to the length of the current value.
					valore=Util.formNum( v.elementAt(i).intValue(), "0");
					this.recordB.impostaValore(valore,i+1);
				}			

				if (!Util.isNumericoAssoluto(valore)) { // suppongo ci sia 0 e stampo messaggio							
					rc=this.d.DIA(rc,16,this.BS(2),"1011",cod,valore,"");
					valore="0";
					if ((controllo==200)||(controllo==11)) valore="00000000";
					this.recordB.impostaValore(valore,i+1);
				}
			}
			
			if (controllo==2) { // se non contiene un codice fiscale svuoto il campo tranne se contiene una partita Iva
				if ((valore.trim().length()!=16)&&(valore.trim().length()!=11)&&(valore.trim().length()!=0)) {
					this.recordB.impostaValore("",i+1);
					rc=this.d.DIA(rc,16,this.BS(2),"1030",cod,valore,"");
				}
			}
			i+=1;
		}
		return rc;
	}
	/** Controlla la congruenza dei valori numerici contenuti nel RecordZcontrolli
	 *  effettuando una correzione in caso di dati scorretti. 
	 *  Il valore corretto e' 0 oppure 00000000. */
public int controllaFissaZ() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		Enumeration<?> listaRecordZ=this.recordZ.elements();
		while (listaRecordZ.hasMoreElements()) {
			valore=(String) listaRecordZ.nextElement();			
			int controllo=this.getRecordZcontrolli().getFormatoAt(i);					
			cod="XXZ"+Util.formNum(2,i+1);
			if ((controllo==100)||(controllo==200)) {
				// Record Z is only fixed for formats 100 and 200, with severity 4. There are no
				// checks for spaces or alignment as in records A and B.
				if ((!Util.numerico(valore))||(valore.indexOf('.')!=-1)||(valore.indexOf(',')!=-1)||(valore.indexOf(' ')!=-1)) { // assegno 0 e stampo messaggio	
					rc=this.d.DIA(rc,4,"ZZZZZZZZZZZZZZZZ","1011",cod,valore,"");
					valore="0";
					if (controllo==200) valore="00000000";
					this.recordZ.impostaValore(valore,i+1);
				}
			}
			i+=1;
		}
		return rc;
	}
	/** Effettua controlli di tipo formale sui dati appartenenti al quadro richiesto.
	 *  Ogni dato utilizzato determina una scrittura di codice modello e numero modulo
	 *  nella lista di quadri da sottoporre al prospetto finale. */
public void controlliFormaliAssistenza(String quadro) {
		String codice;
		Enumeration<?> listaCampi=this.getDichiarazione().elements();
		Campo mioCampo;
		while (listaCampi.hasMoreElements()) {
			mioCampo=(Campo) listaCampi.nextElement();
			if (quadro.equals(mioCampo.getQuadro())) {
				codice=mioCampo.getCodice();
				String cfPerc="";
				// The methods here ignore the casoXX return codes. Diagnostics are still written
				// to d, but no severity is collected.
				this.casoANPRPN(codice,mioCampo);
				this.casoCB(codice,mioCampo,cfPerc);
				this.casoCBx(codice,mioCampo,cfPerc);
				this.casoCFPICN(codice,mioCampo,cfPerc);
				this.casoDA(codice,mioCampo,cfPerc);
				this.casoDN(codice,mioCampo,cfPerc);
				this.casoDT(codice,mioCampo,cfPerc);
				this.casoDx(codice,mioCampo,cfPerc);
				this.casoNP(codice,mioCampo,cfPerc);
				this.casoNN(codice,mioCampo,cfPerc);
				this.casoNU(codice,mioCampo,cfPerc);
				this.casoNx(codice,mioCampo,cfPerc);
				this.casoPC(codice,mioCampo,cfPerc);
				this.casoQU(codice,mioCampo,cfPerc);
				this.casoVN(codice,mioCampo,cfPerc);
				this.casoVP(codice,mioCampo,cfPerc);
			}
		}
	}
	/** Effettua controlli di tipo formale sul campo indicato.
	 *  Ogni dato utilizzato determina una scrittura di codice modello e numero modulo
	 *  nella lista di quadri da sottoporre al prospetto finale.*/
public void controlliFormaliAssistenza(String codice, Campo mioCampo) {
		    String cfPerc="";
			this.casoANPRPN(codice,mioCampo);
			this.casoCB(codice,mioCampo,cfPerc);
			this.casoCBx(codice,mioCampo,cfPerc);
			this.casoCFPICN(codice,mioCampo,cfPerc);
			this.casoDA(codice,mioCampo,cfPerc);
			this.casoDN(codice,mioCampo,cfPerc);
			this.casoDT(codice,mioCampo,cfPerc);
			this.casoDx(codice,mioCampo,cfPerc);
			this.casoNP(codice,mioCampo,cfPerc);
			this.casoNN(codice,mioCampo,cfPerc);
			this.casoNU(codice,mioCampo,cfPerc);
			this.casoNx(codice,mioCampo,cfPerc);
			this.casoPC(codice,mioCampo,cfPerc);
			this.casoQU(codice,mioCampo,cfPerc);
			this.casoVN(codice,mioCampo,cfPerc);
			this.casoVP(codice,mioCampo,cfPerc);
		
	}
	/** Controlli di tipo formale sui dati appartenenti al quadro nel
	 *  modulo indicati dai parametri. */
public void controlliFormaliAssistenza(String quadro, String modulo) {
		String codice;
		Enumeration<?> listaCampi=this.getDichiarazione().elements();
		Campo mioCampo;
		while (listaCampi.hasMoreElements()) {
			mioCampo=(Campo) listaCampi.nextElement();
			if (quadro.equals(mioCampo.getQuadro())) { 
				if (modulo.equals(mioCampo.getNumModello())) {
					codice=mioCampo.getCodice();
					String cfPerc="";
					this.casoANPRPN(codice,mioCampo);
					this.casoCB(codice,mioCampo,cfPerc);
					this.casoCBx(codice,mioCampo,cfPerc);
					this.casoCFPICN(codice,mioCampo,cfPerc);
					this.casoDA(codice,mioCampo,cfPerc);
					this.casoDN(codice,mioCampo,cfPerc);
					this.casoDT(codice,mioCampo,cfPerc);
					this.casoDx(codice,mioCampo,cfPerc);
					this.casoNP(codice,mioCampo,cfPerc);
					this.casoNN(codice,mioCampo,cfPerc);
					this.casoNU(codice,mioCampo,cfPerc);
					this.casoNx(codice,mioCampo,cfPerc);
					this.casoPC(codice,mioCampo,cfPerc);
					this.casoQU(codice,mioCampo,cfPerc);
					this.casoVN(codice,mioCampo,cfPerc);
					this.casoVP(codice,mioCampo,cfPerc);
				}
			}
		}	
	}
	/** Restituisce il valore in forma di double del campo a partire dal suo codice. */
public double D(String s) {
		return Util.valoreDouble(this.getDichiarazione().prendiValoreCampo(s)); }
	/** Restituisce il valore in forma di float del campo a partire dal suo codice. */
	public float F(String s) {
		return Util.valoreFloat(this.getDichiarazione().prendiValoreCampo(s)); }
	/** Restituisce la struttura dei controlli per il modello. */
public Controlli getControlli() {
		// The controls are looked up on every call from the shared BaseTelem instance, using the
		// model type.
		return BaseTelem.getInstance().getControlli(this.TIPO_MODELLO); }
	/** Restituisce la dichiarazione dell'istanza, creandola se assente. */
	public Dichiarazione getDichiarazione() {
		// If the Dichiarazione cannot be created, the error is only printed and null is returned.
		if (dich==null) 
			try{dich=new Dichiarazione();} 
			catch(Throwable exception) {
				System.err.println("Exception creating dichiarazione property.");}
		return dich; }
	/** Forma il nome del modello dal tipo modello e dall'anno. */
	public String getModName() { return this.TIPO_MODELLO+this.ANNO; }
	/** Restituisce la struttura dei controlli per il record A del modello. */
	private Controlli getRecordAcontrolli() { 
		return BaseTelem.getInstance().getRecordAcontrolli(); }
	public RecordParser getRecordB() {
		return this.recordB;
	}
	/** Restituisce la struttura dei controlli per il record B del modello. */
	public Controlli getRecordBcontrolli() { 
		return BaseTelem.getInstance().getRecordBcontrolli(); }
	/** Restituisce la struttura dei controlli per il record Z del modello. */
	private Controlli getRecordZcontrolli() { 
		return BaseTelem.getInstance().getRecordZcontrolli(); }
	/** Restituisce la variabile globale sotto forma di vettore personalizzato. */
	public Globali getVarGlob() {
		return varGlob;
	}
	/** Restituisce il valore del campo interpretato come intero. */
	protected int I(String s) {
		return Integer.parseInt(this.getDichiarazione().prendiValoreCampo(s)); }

	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}
	/** Indica true se il tipo fornitore AI(4) vale 1, 2, 6 o 13, oppure vale 9
	 *  e il codice del fornitore AS(5) coincide con quello della dichiarazione BS(2).
	 *  */
	public boolean isFornitoreInternet() {
		// Fields outside the expected range or that are not numeric give 0 through AI, so this
		// returns false for them.
		int tipoFornitore=AI(4);
		boolean societàCheInviaSuaDich=(tipoFornitore==9
				&&AS(5).trim().equals(BS(2).trim()));
		  if (tipoFornitore!=1
					&&tipoFornitore!=2
					&&tipoFornitore!=6
					&&tipoFornitore!=13
					&&!societàCheInviaSuaDich) return false;
		return true;
	}
	/** Restituisce il valore in forma di long del campo a partire dal suo codice. */
public long L(String s) {
		return Long.parseLong(this.getDichiarazione().prendiValoreCampo(s));}
	/** Nella classe base non effettua alcuna operazione. */
	public void liquidaAssistenza(String quadro, String modulo) { }
	/** Esegue la liquidazione del modello.
	 *  Restituisce il return code indicante la gravita' dei diagnostici. */
	public abstract int liquida();
/** Esegue i controlli dei vincoli e di formato su tutti i campi della dichiarazione
	 *  e registra i diagnostici relativi.
	 *  Restituisce il return code indicante la gravita' dei diagnostici. */
	public int preliquida() {
		String codiceDa6="";
		String codice="";
		String vincolo="";
		int RcV=0;
		boolean monomodulo=false;
		int rc=0;
		Vincoli vin=new Vincoli();
		Vector<String> istruzioni;
		Vector<String> diagn;
		Enumeration<?> listaDichiarazione=this.getDichiarazione().elements();
		Campo mioCampo;
		boolean errore=false;
		while (listaDichiarazione.hasMoreElements()) {
			mioCampo=(Campo) listaDichiarazione.nextElement();
			// Format, constraints, severity and monomodulo are looked up by the 8-character code
			// without the module number. Diagnostics use the full code.
			codiceDa6=mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna();
			codice=codiceDa6+mioCampo.getNumModello();
			int controllo=this.getControlli().getFormato(codiceDa6);
			vincolo=this.getControlli().getVincoli(codiceDa6);
			RcV=this.getControlli().getRcVincoli(codiceDa6);
			monomodulo=this.getControlli().getMonomodulo(codiceDa6);
			errore=false;
			String codcf=mioCampo.getQuadro()+mioCampo.getRiga()+"001";
			String cfPerc="";
			
			// For 770 and 77S, the tax code of the person in the same row (column 001 of the same
			// module) goes with every diagnostic for the field.
			if (TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) {
				if (this.getControlli().getFormato(codcf)==2) 
					cfPerc=this.getDichiarazione().prendiValoreCampo(codcf+mioCampo.getNumModello());
			}
			// A severity of 0 in the controls table means 16.
			if(RcV==0) RcV=16;
			// controllo i vincoli
			if (vincolo.equals("")) ;
			else {  
				istruzioni=vin.separaIstruzioni(vincolo);
				diagn=vin.interprete(codice,mioCampo.getValore(),controllo,istruzioni,this.getDichiarazione());
				if (diagn.size()!=0) {
					this.scriviListaDiagnostici(this.BS(2),codice,diagn, RcV,cfPerc);
					rc=Util.aggRc(rc,RcV);
					errore=true;
				}
				istruzioni=null;
				diagn=null;
			}


			// controllo se e' monomodulo
            if (monomodulo) {
            		// A single-module field in any module other than 1 gives 1052. When
            		// isDatiIncoerentiBanchePoste is true the severity drops to 4. In the base
            		// class it always returns false.
            		if(!mioCampo.getNumModello().equals("00000001"))
						rc=this.d.DIA(rc,this.isDatiIncoerentiBanchePoste()?4:16,this.BS(2),"1052",mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna()+mioCampo.getNumModello(),"","","","");
            }

			if (controllo==2) { // Controllo CF
				if (!Util.controlloCF(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			} else {
			if (controllo==12) { // Controllo Codice Fiscale Notaio
				if (!Util.controlloCN(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			} else {
			if (controllo==3) { // Controllo Partita Iva
				if (!Util.controlloPI(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1096",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			} else {
			if (controllo==11) { // Controllo data Formato DN (anni dal 1980 al 2050)
				if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) { 
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			} else {
			if (controllo==200) { // Controllo data Formato DT, non successiva alla data corrente
				String data=mioCampo.getValore();
				if (!Util.controlloData(data)) {
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc); }
				else
					if (!Util.isData1minoreUgualeData2(data,Util.getDataCorrente())){
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1077",codice,mioCampo.getValore(),"",0,cfPerc);
					}
			} else {
			if (controllo==5) { //Formato DA
				// A 4-digit year is checked as the date 1 January of that year by adding "0101" in
				// front.
				if (!Util.controlloData("0101"+mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
			} else {
			if (controllo==204) { //Formato DI
				// A DI value (day and month) is checked as a date in the year 2000, so 29 February
				// is accepted.
				if (!Util.controlloData(mioCampo.getValore() + "2000")){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
			} else {
			if (controllo==206) { //Formato DF
				// A DF value is read as MMSS: the month must be 1 to 12 and the two digits after
				// it must be 19 or 20. A shorter or non-numeric value gives 1015 too.
				if (!isMeseSecolo(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
			} else {
			if (controllo==4) { // Controllo provincia di residenza
				if (!Util.esisteProvinciaResidenza(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			} else {
			if (controllo==16) { // Controllo provincia estera
				if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}
			}}}}}}}}}}
			// Format 15 is checked outside the else chain. This is harmless because a field has
			// only one format.
			if (controllo==15) { // Controllo provincia di nascita
				if (!Util.esisteProvinciaNascita(mioCampo.getValore())){
					errore=true;
					rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);
				}}
			
			if (errore&&this.TIPO_MODELLO.equals("730")) {
					// For 730, a failing field with severity 12 records 12 in varGlob under its
					// quadro.
					if (RcV==12) varGlob.scriviImporto(mioCampo.getQuadro(),12);
			}
		}
		return rc;
	}
	/** Esegue i controlli dei vincoli e di formato sui campi del quadro e del modulo
	 *  indicati e registra i diagnostici relativi.
	 *  Restituisce il return code indicante la gravita' dei diagnostici. */
	public int preliquida(String quadro, String modulo) {
		String codiceDa6="";
		String codice="";
		String vincolo="";
		int RcV=0;
		boolean monomodulo=false;
		int rc=0;
		Vincoli vin=new Vincoli();
		Vector<String> istruzioni;
		Vector<String> diagn;
		Enumeration<?> listaDichiarazione=this.getDichiarazione().elements();
		Campo mioCampo;
		boolean errore=false;
		while (listaDichiarazione.hasMoreElements()) {
			mioCampo=(Campo) listaDichiarazione.nextElement();
			if (quadro.equals(mioCampo.getQuadro()) && modulo.equals(mioCampo.getNumModello())) {
				codiceDa6=mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna();
				codice=codiceDa6+mioCampo.getNumModello();
				int controllo=this.getControlli().getFormato(codiceDa6);
				vincolo=this.getControlli().getVincoli(codiceDa6);
				RcV=this.getControlli().getRcVincoli(codiceDa6);
				monomodulo=this.getControlli().getMonomodulo(codiceDa6);
				errore=false;
				String codcf=mioCampo.getQuadro()+mioCampo.getRiga()+"001";
				String cfPerc="";
				
				if (TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) {
					if (this.getControlli().getFormato(codcf)==2) 
						cfPerc=this.getDichiarazione().prendiValoreCampo(codcf+mioCampo.getNumModello());
				}
				if (RcV==0) RcV=16;
				// controllo i vincoli
				if (vincolo.equals("")) ;
				else {  
					istruzioni=vin.separaIstruzioni(vincolo);
					diagn=vin.interprete(codice,mioCampo.getValore(),controllo,istruzioni,this.getDichiarazione());
					if (diagn.size()!=0) {
						this.scriviListaDiagnostici(this.BS(2),codice,diagn, RcV, cfPerc);
						rc=Util.aggRc(rc,RcV);
						errore=true;
					}
					istruzioni=null;
					diagn=null;
				}
				// controllo se e' monomodulo
				if (monomodulo) {
					if (!mioCampo.getNumModello().equals("00000001")) 
						rc=this.d.DIA(rc,16,this.BS(2),"1052",mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna()+mioCampo.getNumModello(),"","","","");
				}
				if (controllo==2) { // se Formato CF
					if (!Util.controlloCF(mioCampo.getValore())){
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);}
					}
				else
					if (controllo==12) { // Controllo Codice Fiscale Notaio
					if (!Util.controlloCN(mioCampo.getValore())){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1013",codice,mioCampo.getValore(),"",0,cfPerc);}
					} else
				if (controllo==3) { // Controllo Partita Iva
					if (!Util.controlloPI(mioCampo.getValore())){
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1096",codice,mioCampo.getValore(),"",0,cfPerc);}
					}
				else {
					if (controllo==11) { // Controllo data Formato DN (anni dal 1980 al 2050)
						if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) {
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
					}
					else
						if (controllo==200) { // Controllo data Formato DT, non successiva alla data corrente
						String data=mioCampo.getValore();
						if (!Util.controlloData(data)){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);} 
						else
							if (!Util.isData1minoreUgualeData2(data,Util.getDataCorrente())){
								errore=true;
								rc=this.d.DIA(rc,RcV,this.BS(2),"1077",codice,mioCampo.getValore(),"",0,cfPerc);
							}
						} else
					if (controllo==5) { //Formato DA
						if (!Util.controlloData("0101"+mioCampo.getValore())){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
						} else
					if (controllo==204) { //Formato DI
						if (!Util.controlloData(mioCampo.getValore() + "2000")){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
						} else
					if (controllo==206) { //Formato DF
						if (!isMeseSecolo(mioCampo.getValore())){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",codice,mioCampo.getValore(),"",0,cfPerc);}
						} else
					if (controllo==4) { // Controllo provincia di residenza
						if (!Util.esisteProvinciaResidenza(mioCampo.getValore())){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);}
						} 
					else
					if (controllo==16) { // Controllo provincia estera
						if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())){
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);}
						} 
					}
				if (controllo==15) { // Controllo provincia di nascita
					if (!Util.esisteProvinciaNascita(mioCampo.getValore())) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",codice,mioCampo.getValore(),"",0,cfPerc);}
					}
				if (errore&&this.TIPO_MODELLO.equals("730")) // se tipo modello "730"
					if (RcV==12) varGlob.scriviImporto(mioCampo.getQuadro(),12);
			}
		}
		return rc;
	}

	/** Esegue un controllo del valore dei campi del RecordA,
	 *  se e' fuori range registra il diagnostico relativo. */
	public int preliquidaFissaA() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		String vincolo;
		int controllo;
		Enumeration<?> listaRecordA=this.recordA.elements();
		int RcV;
		while (listaRecordA.hasMoreElements()) {
			valore=(String) listaRecordA.nextElement();				
			controllo=this.getRecordAcontrolli().getFormatoAt(i);
			vincolo=this.getRecordAcontrolli().getVincoliAt(i);
			RcV=this.getRecordAcontrolli().getRcVincoliAt(i);
			cod="XXA"+Util.formNum(2,i+1);
			// AGGIUNTA VERIFICA CORRETTEZZA NUMERICO
			if (controllo==100) { // controllo i vincoli
				if (!vincolo.equals("")){
					// The constraint is expected to have the form "R(...)". Two characters are
					// removed at the front and one at the end to leave the range. For example
					// "R(1-5)" gives "1-5".
					if (!Util.isInside(Long.parseLong(valore),vincolo.substring(2,vincolo.length()-1))) {
						rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1012",cod,valore,"");
					}
				}
			}
			if (controllo==1) { // controllo i vincoli
				if (!vincolo.equals("")){
					if (!Util.isInside(valore,vincolo.substring(2,vincolo.length()-1))) {
						rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1012",cod,valore,"");
					}
				}
			}
			if (controllo==2) { // Controllo CF
				if ((!valore.trim().equals(""))&&(!Util.controlloCF(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1013",cod,valore,"");
					}
				}
			if (controllo==12) { // Controllo CF Notaio
				if ((!valore.trim().equals(""))&&(!Util.controlloCN(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1013",cod,valore,"");
					}
				}
			if (controllo==3) { // Controllo Partita Iva
				if ((!valore.trim().equals(""))&&(!Util.controlloPI(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1013",cod,valore,""); 
					}
				}
			if (controllo==200) { // Controllo data Formato DT
				// A date of all zeros means not set and is skipped. An invalid date is reported
				// and is then also compared with today's date.
				if (!valore.equals("00000000")){
					if (!Util.controlloData(valore)){
						rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1015",cod,valore,"");}
						if (!Util.isData1minoreUgualeData2(valore,Util.getDataCorrente())){
							rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1015",cod,valore,"");}
				}
			}
			if (controllo==4) { // Controllo provincia di residenza
				if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaResidenza(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1012",cod,valore,"");}
				}
			if (controllo==16) { // Controllo provincia estera
				if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaResidenzaEstera(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1012",cod,valore,"");}
				}																											
			if (controllo==15) { // Controllo provincia di nascita
				if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaNascita(valore))){
					rc=this.d.DIA(rc,RcV>4?RcV:4,"AAAAAAAAAAAAAAAA","1012",cod,valore,"");}
				}
			i+=1;
		}
		return rc;
	}
	/** Esegue un controllo del valore dei campi del RecordB,
	 *  se e' fuori range registra il diagnostico relativo.
	 *  Controlla i codici fiscali, codici notaio, partite iva, date e province.
	 *  Registra i rc indicati nei vincoli (vedi tracciato record) oppure quelli standard
	 *  individuati dei programmi di controllo. */
public int preliquidaFissaB() {
		int rc=0;
		int i=0;
		String cod;
		String valore;
		String vincolo;
		String [] istruzione;
		int controllo;
		Enumeration<?> listaRecordB=this.recordB.elements();
		int RcV;
		boolean errore=false;
		while (listaRecordB.hasMoreElements()) {
			valore=(String) listaRecordB.nextElement();					
			controllo=this.getRecordBcontrolli().getFormatoAt(i);
			vincolo=this.getRecordBcontrolli().getVincoliAt(i);
			RcV=this.getRecordBcontrolli().getRcVincoliAt(i);
			// Empty values and "0" are only checked when currentSystem is not 0.
			if (!(valore.equals("")||valore.equals("0")) ||BaseTelem.currentSystem!=0) {
				cod="";
				errore=false;
				if(RcV==0) RcV=16;
				String[] temp=(String[]) null;
				// A MATCH constraint keeps everything between the first '(' and the last ')' as a
				// regular expression, so the pattern may itself contain parentheses.
				if (vincolo.startsWith("MATCH")) {
					temp=new String[2];
					temp[0]="MATCH";
					temp[1]=vincolo.substring(vincolo.indexOf('(')+1, vincolo.lastIndexOf(')'));
					istruzione=temp;
				} else istruzione=vincolo.split("\\(|\\)");
				// Constraints with "E(" always use severity 14, overriding the value from the
				// table.
				if (vincolo.indexOf("E(")>=0) RcV=14;
				if ((vincolo.indexOf("R(")>=0)&&RcV==0) RcV=16;
				if ((i>98)&&(i<=198))
					cod="XXX"+Util.formNum(2,i-100+1);
				else if (i>198)
					cod="XXY"+Util.formNum(2,i-200+1);
				else cod="XXB"+Util.formNum(2,i+1);
				if (istruzione[0].contains("MATCH")) { // controllo i vincoli sul match
					if (valore.trim().length()!=0) {
						Pattern p = Pattern.compile(istruzione[1]);
						Matcher m = p.matcher(valore.trim()); // get a matcher object
						if (!m.matches()) { // se il valore non rispetta l'espressione
							rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");
						}
					}
				}
				if (vincolo.indexOf("COD_ATT(")>=0) { // controllo il codice attivita'
					if (valore.trim().length()!=0)
						if (!Util.esisteCodAtt(valore)) { // se non esiste un codice attivita' corrispondente
							rc=this.d.DIA(rc,RcV,this.BS(2),"1101",cod,valore,"");
						}
				}
				if (vincolo.indexOf("COD_P_EST(")>=0) { // controllo il codice paese estero
					if (Util.isNumericoAssoluto(valore)) { 
						int v=Integer.parseInt(valore);
						if (!(v==0))
							if (!Util.esisteCodicePaeseEstero(valore)) { // se non esiste un codice paese corrispondente
								rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");
								}
							}
				}
				if ((controllo==100)||(controllo==200)) { // controllo i vincoli
					// For an integer field, the range check only runs with an "R(" or "E("
					// constraint. The value must be parseable as a long.
					if ((vincolo.indexOf("R(")>=0 || vincolo.indexOf("E(")>=0) && !Util.isInside(Long.parseLong(valore),vincolo.substring(2,vincolo.length()-1))) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");
					}
				}
				if (controllo==1) { // controllo i vincoli
					if (vincolo.indexOf("R(")>=0 && !Util.isInside(valore,vincolo.substring(2,vincolo.length()-1))) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");
					}
				}
				if (controllo==2) { // Controllo CF
					if ((!valore.trim().equals(""))&&(!Util.controlloCF(valore))){	
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1013",cod,valore,"");}
					}
				// The percentage and amount checks written in COBOL style only apply when
				// currentSystem is 1.
				if (controllo==6&&BaseTelem.currentSystem==1) {
					if (isErratoPC_COBOL(valore)) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1030",cod,valore,"");
					}
				}
				if (controllo==7&&BaseTelem.currentSystem==1) {
					if (isErratoQU_COBOL(valore)) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1030",cod,valore,"");
					}
				}
				
				if (controllaCN(controllo,valore)) { // Controllo Codice Fiscale Notaio
					if (!Util.controlloCN(valore)) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1013",cod,valore,"");}
				}
				if (controllaPI(controllo,valore)) { // Controllo Partita Iva
					if (!Util.controlloPI(valore)) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1096",cod,valore,""); 
					}
				}
				if (controllaDN(controllo,valore)) { // Controllo data Formato DN
					if (!Util.controlloData(valore)) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1015",cod,valore,"");}
				}
				if (controllaDT(controllo, valore)) { // Controllo data Formato DT
						if (!Util.controlloData(valore)) {
							errore=true;
							rc=this.d.DIA(rc,RcV,this.BS(2),"1015",cod,valore,"");}
						else
						 	if (!Util.isData1minoreUgualeData2(valore,Util.getDataCorrente())){
						 		errore=true;
						 		rc=this.d.DIA(rc,RcV,this.BS(2),"1077",cod,valore,"");
						 	}
					}
				if (controllo==4) { // Controllo provincia per residenza
					if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaResidenza(valore))) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");}
					}
				if (controllo==15) { // Controllo provincia di nascita
					if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaNascita(valore))){ 
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");}
					}
				if (controllo==16) { // Controllo provincia estera
					if ((!valore.trim().equals(""))&&(!Util.esisteProvinciaResidenzaEstera(valore))) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");	
					}
				}
				if (controllo==300) { // campo 0 o 1
					if ((!valore.trim().equals(""))&&!(valore.equals("0")||(valore.equals("1")))) {
						errore=true;
						rc=this.d.DIA(rc,RcV,this.BS(2),"1012",cod,valore,"");
					}					
				}
				if (errore&&this.TIPO_MODELLO.equals("730")) { // se tipo modello "730"
					// For 730, a failing field with severity 12 records 12 under "B" plus its
					// 0-based index with two digits.
					if (RcV==12) varGlob.scriviImporto("B"+Util.formNum(2,i),12);
				}
			}
			i+=1;
		}
		return rc;
	}
	
	private boolean isErratoQU_COBOL(String valore) {
		// A valid amount is 1 to 16 digits, a comma and 2 decimals, or 4 to 19 zeros. An amount
		// whose integer part is not set and whose decimals are "00" counts as an error.
		if (!valore.matches("\\d{1,16},\\d{2}|0{4,19}"))
			return true;
		
		String primaParte=valore.substring(0, valore.length()-3);
		
		if (Util.isNonValorizzato(primaParte)&&valore.charAt(valore.length()-3)==','&&(valore.substring(valore.length()-2).equals("00"))) return true;
		
		return false;
		
	}
	private boolean isErratoPC_COBOL(String valore) {
		// A valid percentage is "100,00", "0dd,dd" or "000000". "000,00" is rejected.
		if (!valore.matches("100,00|0\\d{2},\\d{2}|000000"))
			return true;
		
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
	/** Restituisce true se il campo e' un codice fiscale notaio con valore diverso da 0. */
	protected boolean controllaCN(int controllo, String valore) {
		// Eleven zeros mean the field is not set, so no checksum check is done.
		if (controllo==12&&!(valore.equals("00000000000")))
				return true;
		return false;
	}
	/** Restituisce true se il campo e' un PI con valore diverso da 0. */
	protected boolean controllaPI(int controllo, String valore) {
		if (controllo==3&&!(valore.equals("00000000000"))) 
				return true;
		return false;
	}
	/** Restituisce true se il campo e' un DN con valore diverso da 0. */
	protected boolean controllaDN(int controllo, String valore) {
		if (controllo==11&&!(valore.equals("00000000"))) 
				return true;
		return false;
	}
	/** Restituisce true se il campo e' un DT con valore diverso da 0. */
	protected boolean controllaDT(int controllo, String valore) {
		if (controllo==200&&!(valore.equals("00000000"))) 
			return true;
	return false;
}
	/** Delega alla base comune le procedure di riempimento controlli per
	 *  tipo modello e anno. */
public void riempiControlli() throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(this.TIPO_MODELLO,this.ANNO); 
	}
public void riempiControlli(int recMask) throws FileNotFoundException, IOException {
	BaseTelem.getInstance().riempiControlli(recMask, this.TIPO_MODELLO,this.ANNO); 
}
	/** Riceve in ingresso un record nel tracciato ed esegue il parsing riempiendo
	 *  la struttura Dichiarazione.
	 *  Quando viene trovato un campo gia' presente ed il nuovo valore inizia con '+'
	 *  (formato 1) lo accoda al valore esistente, altrimenti segnala il campo doppio.
	 *  Controlli effettuati: esistenza del controllo, numero modulo, valore vuoto,
	 *  caratteri non validi, tipo record richiesto e controlli formali.
	 *  Restituisce il return code indicante la gravita' dei diagnostici. */
	public int riempiDichiarazione(String recordVariabile, int lfissa) {
	     Campo mioCampo=new Campo();
	  	 String codice;
	  	 String appoCodiceD;
	     String tipoVincolo;
	  	 char tipoRecord;
	  	 char tipoRecordNecessario;
	  	 int controllo;
         String codiceDa6;
         String codcf;
	    	 int rc=0;
	    	 boolean flagBuco=false ;
	    	 tipoRecord=recordVariabile.charAt(0);
	    	 int i=lfissa,j=0;
        
	    	 // Each variable entry is 24 characters: 2 for the quadro, 3 for the riga, 3 for the
	    	 // colonna and 16 for the value. Reading stops at offset 1900 or after 75 entries,
	    	 // whichever comes first, so the record must be at least 1900 characters long or
	    	 // substring throws.
	    	 while ((i<1900)&&(j<75)) { 
	    	 	 tipoRecordNecessario='!';
	    	     // prendo le informazioni
		    	 mioCampo.setQuadro(recordVariabile.substring(i,i+2));
		    	 i+=2;
		         mioCampo.setRiga(recordVariabile.substring(i,i+3));
		         i+=3;
		         mioCampo.setColonna(recordVariabile.substring(i,i+3));
		         i+=3;
		         // The module number always comes from the fixed positions 17 to 25 of the record,
		         // not from the entry, so every field in one record shares the same module.
		         mioCampo.setNumModello(recordVariabile.substring(17,25));
		         mioCampo.setValore(recordVariabile.substring(i,i+16));
	    		     i+= 16; // salto il valore
	    		     j+=1;
		         codiceDa6=mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna();
		         codice=codiceDa6+mioCampo.getNumModello();
		         appoCodiceD=codiceDa6;
		         // For the 730 model, a 'D' in the third position of the code is replaced by '0'
		         // before the formats and constraints are looked up. For example "RPD01001" is
		         // read as "RP001001". Every casoXX method repeats this mapping, so it must be
		         // kept in step everywhere.
		         if ((codiceDa6.charAt(2)=='D')&&(TIPO_MODELLO.equals("730")))
		    	     appoCodiceD=codiceDa6.substring(0,2)+"0"+codiceDa6.substring(3,codiceDa6.length());
		         controllo=this.getControlli().getFormato(appoCodiceD);
		         tipoVincolo=this.getControlli().getVincoli(appoCodiceD);
		         // A constraint that starts with "TIPO_REC(" names the only record type allowed
		         // for the field, taken from the character right after the parenthesis. '!' means
		         // there is no such restriction.
		         if ((tipoVincolo.trim().length()>=9)&&(tipoVincolo.substring(0, 9).equalsIgnoreCase("TIPO_REC("))) {
		        	 tipoRecordNecessario=tipoVincolo.charAt(9);
		         }
		         codcf=mioCampo.getQuadro()+mioCampo.getRiga()+"001";
		         // modello 77S: codice fiscale di riferimento per i quadri AU e DA-DD
				 if (TIPO_MODELLO.equals("77S")) {
					if (mioCampo.getQuadro().equals("AU")) { codcf="AU001001"; }
					if (mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB") || mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD") ) { codcf="DA001001"; }
				 }
		         String cfPerc="";
		         if (TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) {
		        	if (this.getControlli().getFormato(codcf)==2) 
		        		cfPerc=this.getDichiarazione().prendiValoreCampo(codcf+mioCampo.getNumModello());
		         }
		         
		         // A completely blank entry is not reported when it is read. It is only flagged
		         // (1021, severity 4) when a non-blank entry follows it, so blanks at the end of
		         // the record are ignored.
		         if ((codiceDa6.trim().length()==0)&&(mioCampo.getValore().trim().length()==0)) { flagBuco=true; } // salvo pezzo vuoto
		         else {
		    	     if (flagBuco) {rc=this.d.DIA(rc,4,this.BS(2),"1021","","","",0,cfPerc); flagBuco=false; } // segnalo buco di spazio vuoto
		    	     	// A field that is already present and has format 1 is extended when the
		    	     	// new value starts with '+': the rest of the value is appended to the
		    	     	// stored one. Any other repeat of the same field is a duplicate and is
		    	     	// reported with 16.
		    	     	if (this.getDichiarazione().esisteCampo(codice))
		    	     		// esiste gia' il campo nel vettore dei campi
		    	     		if ((mioCampo.getValore().charAt(0)=='+')&&(controllo==1)) {
		    	     			// accodo il nuovo valore a quello gia' presente
		    	     			String s=this.getDichiarazione().prendiValoreCampo(codice)+mioCampo.getValore().substring(1,mioCampo.getValore().length());
		    	     			this.getDichiarazione().scriviValoreCampo(codice,s);
		    	     		} else {
		    	     			// altrimenti segnalo il campo doppio con 16
		    	     			rc=this.d.DIA(rc,16,this.BS(2),"1022","",codice,"",0,cfPerc);  
		    	     		}
		    	     	else {
		    	     		// The rows "XXX" and the codes with no format (-1) are rejected as
		    	     		// unknown, along with module numbers that are not numeric or that are
		    	     		// all zeros.
		    	     		if ((controllo!=-1)&&(!mioCampo.getRiga().equals("XXX"))) {
		    	     			// se riconosciuto il controllo ed il numero modulo e' di formato numerico
		    	     			if (Util.numerico(mioCampo.getNumModello())&&(!mioCampo.getNumModello().equals("00000000"))&&(!mioCampo.getNumModello().equals("00"))) { 
		    	     				// se il valore e' nullo si scrive errore con 4
		    	     				if (mioCampo.getValore().equals("                ")) {
		    	     					rc=this.d.DIA(rc,4,this.BS(2),"1023",codice,"","",0,cfPerc); // segnalo valore vuoto su codice specificato
		    	     				}
		    	     				else 
   	    	     			         if (Util.detectLowValueChars(mioCampo.getValore())) {
	    	     	    				rc=this.d.DIA(rc,16,this.BS(2),"1094",codice,mioCampo.getValore(),"",0,cfPerc);
	    	     	    			 }
			    	     		// se il record non è quello aspettato fallisco
		    	     			else if ((tipoRecordNecessario!='!')&&(tipoRecordNecessario!=tipoRecord))
		    	     				rc=this.d.DIA(rc,16,this.BS(2),"1103",codice,mioCampo.getValore(),"",0,cfPerc);
		    	     			 else { // verifico controlli formali 
		    	     				 // All the formal checks run on every field. Each one acts
		    	     				 // only when the format it handles matches, so at most one
		    	     				 // adds the field, and the worst severity is kept.
		    	     				 rc=Util.aggRc(rc,this.casoANPRPN(codice,mioCampo));
		    	     				 rc=Util.aggRc(rc,this.casoCB(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoCBx(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoCFPICN(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoDT(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoDN(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoDA(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoDx(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoNU(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoNP(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoPC(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoQU(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoNx(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoVP(codice,mioCampo,cfPerc));
		    	     				 rc=Util.aggRc(rc,this.casoVN(codice,mioCampo,cfPerc));
		    	     			 }
		    	     		}
		    	     		else {
		    	     			// non riconosco il numero del modulo
		    	     			rc=this.d.DIA(rc,16,this.BS(2),"1024","",codice,"",0,cfPerc);
		    	     		}
		    	     		} else {
		    	     			// non riconosco il controllo o il campo e' di tipo XXX
		    	     			rc=this.d.DIA(rc,16,this.BS(2),"1024","",codice,"",0,cfPerc);
		    	     		}
		    	     }
		         }
		         
			     // A new Campo is needed for each entry because the previous one may have been
			     // stored in the Dichiarazione by addElementSort. Reusing it would overwrite the
			     // stored field.
			     mioCampo=new Campo();
	    }
		return rc;
	}
	/** Riempie il record A a partire dal file descrittore del modello.
	  *  Delega ad altra classe le procedure. */
	public void riempiRecordA() throws FileNotFoundException, IOException {
		this.recordA.load(this.TIPO_MODELLO+this.ANNO+"_reca"+".res"); }
	/** Riempie il record B a partire dal file descrittore del modello.
	  *  Delega ad altra classe le procedure. */
	public void riempiRecordB() throws FileNotFoundException, IOException {
		this.recordB.load(this.TIPO_MODELLO+this.ANNO+"_recb"+".res"); }
	/** Riempie il record Z a partire dal file descrittore del modello.
	  *  Delega ad altra classe le procedure. */
	public void riempiRecordZ() throws FileNotFoundException, IOException {
		this.recordZ.load(this.TIPO_MODELLO+this.ANNO+"_recz"+".res"); }
	/** Restituisce il valore stringa del campo richiesto a partire dal codice. */
public String S(String s) {
		return this.getDichiarazione().prendiValoreCampo(s);
	}
	/** Registra i diagnostici della lista per il campo indicato. */
	protected void scriviListaDiagnostici(String CF, String codice, Vector<String> lista, int RcV, String cfPerc) {
		Iterator<String> lista1=lista.iterator();
		while (lista1.hasNext()) {
			String dia=lista1.next();
			// Each diagnostic is at least 52 characters: 4 for the code, 16 for the declared
			// value, 16 for the first computed value and 16 for an optional number. A blank number
			// is read as 0.
			String cod=dia.substring(0,4);
			String dich=dia.substring(4,20);
			String calc1=dia.substring(20,36);
			double calc2=0;
			if (dia.substring(36,52).trim().length()!=0)
				calc2=Util.valoreDouble(dia.substring(36,52));
			
			this.d.DIA(0,RcV,CF,cod,codice,dich,calc1,calc2,cfPerc);
			// With currentSystem 3, a field with a diagnostic is removed from the declaration.
			if (BaseTelem.currentSystem==3) 
				this.getDichiarazione().eliminaCampo(new Campo(codice,null));

		}
	}
	/** Fornisce al modello la struttura dichiarazione da utilizzare. */
	public void setDichiarazione(Dichiarazione dichiarazione) {
		dich=dichiarazione; }
	/** Fornisce al modello il flag di conferma. */
	public void setFlagConferma(boolean flagConferma) {
		this.flagConferma=flagConferma;
	}
	/** Fornisce al modello la struttura per i prospetti finali. */
	public void setMaxQuadri(Globali maxQuadri) {
		this.maxQuadri=maxQuadri;
	}
	/** Fornisce al modello il record A da usare. */
	public void setRecordA(RecordParser recordA) {
		this.recordA=recordA;
	}
	/** Fornisce al modello il record B da usare. */
	public void setRecordB(RecordParser recordB) {
		this.recordB=recordB;
	}
	/** Fornisce al modello il prefisso del tipo di modello (usato per caricare
	 *  controlli e record A/B). */
	public void setTipoModello(String tipoModello) {
		this.TIPO_MODELLO=tipoModello;
	}
	/** Restituisce la tipologia del modello utilizzato. */
	public String getTipoModello() {
		return TIPO_MODELLO; }
	/** Fornisce al modello il record Z da usare. */
	public void setRecordZ(RecordParser recordZ) {
		this.recordZ=recordZ;
	}
	/** Imposta una struttura persistente comune ai moduli. */
	public void setVarGlob(Globali varGlob) {
				this.varGlob=varGlob;
	}
	/** Controlla che ogni campo numerico presente nel recordB sia valorizzato e 
	 * imposta a zeri, per la lunghezza del campo, quelli vuoti o pari a "0";
	 * i campi stringa vuoti vengono riempiti di spazi per la lunghezza del campo
	 * oppure impostati al valore trimmato.
	 * @param valoreB record da inizializzare
	 * @param initString se true i campi stringa vuoti vengono riempiti di spazi
	 * @return il record inizializzato
	 */
	public RecordParser initNumberAndDate(RecordParser valoreB, boolean initString) {
		int i=0;
		String valore;
		Vector<Integer> v=null;
		try {
			v=recordB.getRecDim(this.TIPO_MODELLO+this.ANNO+"_recb"+".res");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		Enumeration<?> listaRecordB=valoreB.elements();
		boolean errore=false;
		while (listaRecordB.hasMoreElements()) {
			valore=(String) listaRecordB.nextElement();					
			int controllo=this.getRecordBcontrolli().getFormatoAt(i);
			if ((controllo==100)||(controllo==200)||(controllo==11)||(controllo==300)||(controllo==12)||(controllo==3)) {
				// Numeric fields that are blank or exactly "0" are filled with zeros to the length
				// set in the descriptor.
				if (valore.trim().length()==0||(valore.trim().length()==1&&valore.equals("0"))) 
					valoreB.impostaValore(Util.formNum((v.elementAt(i)).intValue(), "0"), i+1);
			}
			if ((controllo==1)||(controllo==2)||(controllo==15)||(controllo==4)||(controllo==16)) {
				if (valore.trim().length()==0) {
					if (initString)
					valoreB.impostaValore(Util.formStr((v.elementAt(i)).intValue()," ",'R'), i+1);
					else valoreB.impostaValore(valore.trim(), i+1);
				}
			}
			i+=1;
		}
		return valoreB;

	}
	public RecordParser initNumberAndDate(RecordParser valoreB) {
		// By default, blank string fields are filled with spaces.
		return initNumberAndDate(valoreB,true);
	}
	public Trace getDiagnostici() {
		return d;
	}
	public void setDiagnostici(Trace param) {
		d = param;
	}
	public void setNomeDGN(String nomeFile) {
		// Replaces the current trace with a new one that writes to the named file.
		d=new TraceOld(nomeFile);
		
	}
}
