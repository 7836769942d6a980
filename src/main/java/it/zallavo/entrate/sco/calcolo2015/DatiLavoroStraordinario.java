/*
 * Computes, for one row of a quadro in module 1, the tax effect of an income eligible for a
 * substitute rate up to REDDITO_AGEV. calcolaImposta resets and recomputes the two importo fields,
 * and calcolaVariazioneReddito and calcolaRitenute both call it before reading them, so the
 * getters reflect the most recent of these calls. Columns 006 and 007 hold the ordinary and
 * substitute taxation option flags.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiLavoroStraordinario
{  long importoTassazioneOrdinaria=0;
	/**
	 * Amount brought under the substitute rate, set only by calcolaImposta.
	 */
	long importoTassazioneSostitutiva=0;
	public static final String opzione_ordinaria="006";
	public static final String opzione_sostitutiva="007";
	public static final String mod1="00000001";
	public static final long REDDITO_AGEV=3000L;
	public static final long IMPOSTA_SOST=300L;
	
	ContenutoDocumento documento;
	/**
	 * Row number used in every key, formatted to three characters.
	 */
	int numRiga;
	public DatiLavoroStraordinario(ContenutoDocumento documento,int numRiga)
	{	this.documento=documento;
		this.numRiga=numRiga;
	}


	/**
	* Ritorna Variazione di Reddito e ricalcola l'imposta e importo tassazione agevolata
	 */
	public long calcolaVariazioneReddito(String quadro)
	{  long out=0;

		// Called first so the importo fields hold fresh values for this row.
		calcolaImposta(quadro);
		String riga=Util.formNum(3,numRiga);
		long opzioneTassazioneOrdinaria=documento.L(quadro+riga+opzione_ordinaria+mod1);

		if (opzioneTassazioneOrdinaria==1)
		{  out=documento.L(quadro+riga+"002"+mod1);
		}
		long opzioneTassazioneSostitutiva=documento.L(quadro+riga+opzione_sostitutiva+mod1);

		// The substitute flag is checked after the ordinary one, so when both equal 1 its result
		// replaces column 002.
		if (opzioneTassazioneSostitutiva==1)
		{
			if (documento.L(quadro+riga+"002"+mod1)+documento.L(quadro+riga+"005"+mod1)
					<=REDDITO_AGEV)
			{	out= - Math.min(importoTassazioneSostitutiva,documento.L(quadro+riga+"001"+mod1));
			}
			else
			{  out=importoTassazioneOrdinaria;
			}
		}
		return out;
	}
	
	/**
	  * Ritorna Ritenuta e ricalcola l'imposta e importo tassazione agevolata
	 */
	public float calcolaRitenute(String quadro)
	{  long out=0;

		double impostaCalcolata = calcolaImposta(quadro);
		String riga=Util.formNum(3,numRiga);
		long opzioneTassazioneOrdinaria=documento.L(quadro+riga+opzione_ordinaria+mod1);

		if (opzioneTassazioneOrdinaria==1)
		{  out=documento.L(quadro+riga+"003"+mod1);
		}
		// A negative imposta is added as extra withholding, so -50 adds 50, and a positive imposta
		// adds nothing.
		if(impostaCalcolata < 0)
		{	out+=Math.abs(Math.round(impostaCalcolata));}
		return out;
	}	

	/**
	 * Ricalcola imposta e importo tassazione agevolata
	 */
	public double calcolaImposta(String quadro)
	{  double impostaCalcolata=0;

		importoTassazioneSostitutiva=0;
		importoTassazioneOrdinaria=0;
		long tmp=0;
		String riga=Util.formNum(3,numRiga);
		long opzioneTassazioneSostitutiva=documento.L(quadro+riga+opzione_sostitutiva+mod1);

		// Any nonzero substitute flag qualifies here, while calcolaVariazioneReddito requires
		// exactly 1.
		if (opzioneTassazioneSostitutiva!=0)
		{
			if (documento.L(quadro+riga+"002"+mod1)+documento.L(quadro+riga+"005"+mod1)
					<=REDDITO_AGEV)
			{	tmp=REDDITO_AGEV-documento.L(quadro+riga+"002"+mod1)-documento.L(quadro+riga+"005"+mod1);
				if (tmp<0) tmp=0;
				importoTassazioneSostitutiva=Math.min(tmp,documento.L(quadro+riga+"001"+mod1)+documento.L(quadro+riga+"004"+mod1));
				long baseImponibile=importoTassazioneSostitutiva+documento.L(quadro+riga+"002"+mod1)
						+ documento.L(quadro+riga+"005"+mod1);
				// The base is capped at 3000 and taxed at 10%, so the example's base of 3000 gives
				// 300, less column 003.
				if (baseImponibile > 3000)
					baseImponibile = 3000;
				double impostaSostitutiva = baseImponibile * 0.1;
				impostaCalcolata = impostaSostitutiva - documento.L(quadro+riga+"003"+mod1);
			}
			else
			{  importoTassazioneOrdinaria=documento.L(quadro+riga+"002"+mod1)-REDDITO_AGEV;
				if (importoTassazioneOrdinaria<0) importoTassazioneOrdinaria=0;
				impostaCalcolata=IMPOSTA_SOST-documento.L(quadro+riga+"003"+mod1);
			}
		}
		return Math.round(impostaCalcolata);
	}	

	/**
	 * Verifica se è valorizzato almeno un reddito
	 * @return true se è valorizzato almeno un reddito
	 */
	public boolean esisteRedditoStraordinario(String quadro)
	{  boolean out=true;
		String riga=Util.formNum(3,numRiga);
		// Reports no income only when columns 001 and 002 are both zero or negative.
		if (documento.L(quadro+riga+"001"+mod1)<=0 &&
				 documento.L(quadro+riga+"002"+mod1)<=0)
		{ out=false;
		}
		return out;
	}

	public long getImportoTassazioneOrdinaria() {return importoTassazioneOrdinaria;}	
	public long getImportoTassazioneSostitutiva() {return importoTassazioneSostitutiva;}
	public ContenutoDocumento getDocumento() {return documento;}
	public int getNumRiga() {return numRiga;}

	
	
}
