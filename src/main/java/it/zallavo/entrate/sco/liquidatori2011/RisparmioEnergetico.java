/*
 * Validates and totals instalment rows of one section. For every module up to getNumMaxMod() and
 * every row from primaRiga to ultimaRiga that exists in doc.dich, field keys are built from
 * quadro, the formatted row and the formatted module. Each row is first checked with DIA codes,
 * then its share of the capped total expense is summed. liquidaComponente runs the checks before
 * the sum, and both passes rebuild the shared key fields per row through impostaCampi.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class RisparmioEnergetico extends Sezione
{
	private String tipoIntervento;
	
	private String anno;
	
	private String casiParticolari;
	
	private String ridetRate;
	
	private String rate;
	
	private String numeroRata;
	
	private String spesaTotale;
	
	private String importoRata;
	
	/**
	 * Set only by the second constructor; the first leaves it 0.
	 */
	private int totImportoRata;
	
	
	public RisparmioEnergetico(ContenutoDocumento doc, String quadro,long maxModuli, int primaRiga, int ultimaRiga) 
	{
		super(doc, quadro, maxModuli, primaRiga, ultimaRiga);
		
	}
	
	public RisparmioEnergetico(ContenutoDocumento doc, String quadro, long maxModuli, int primaRiga, int ultimaRiga, int totImportoRata)
	{
		super(doc, quadro, maxModuli, primaRiga, ultimaRiga);
		this.totImportoRata=totImportoRata;
	}

	
	@Override
	protected void liquidaComponente() 
	{
		controllaRisparmioEnergetico();
		calcolaImportoRata();
		
	}
	
	public void  controllaRisparmioEnergetico()
	{
		String mioModello="";
		String miaRiga="";
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				miaRiga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
				{
					controllaRiga(quadro, miaRiga, mioModello);
				}
			}
		}
		
		
	}

	private void controllaRiga(String quadro, String riga, String mod)
	{
		impostaCampi(quadro, riga, mod);
		
		if (L(tipoIntervento)== 0)
			DIA(16,"1016",tipoIntervento,"","");
		if (L(anno)== 0)
			DIA(16,"1016",anno,"","");
		if (L(rate)== 0)
			DIA(16,"1016",rate,"","");
		if (L(numeroRata)==0)
			DIA(16,"1016",numeroRata,"","");
		if (L(spesaTotale)==0)
			DIA(Costanti.CONFERMA,"1016",spesaTotale,"","");
	//controllo che la spesa non sia superiore al limite previsto
		int limiteSpesaTotale=calcolaLimite(tipoIntervento);
		if(L(tipoIntervento)==1){
			if (L(spesaTotale)>limiteSpesaTotale)
				DIA(16,"1027",spesaTotale,"","");
			}
			if(L(tipoIntervento)==2||L(tipoIntervento)==3){
				if (L(spesaTotale)>limiteSpesaTotale)
					DIA(16,"1027",spesaTotale,"","");
			}
		
			if(L(tipoIntervento)==4){
				if (L(spesaTotale)>limiteSpesaTotale)
					DIA(16,"1027",spesaTotale,"","");
			}
			// Year 2008 expects 3 to 10 instalments and instalment number 1; year 2007 expects
			// exactly 3 instalments and number 2; other years skip these checks.
			if(L(anno)==2008){
				if (L(rate)<3||L(rate)>10)
					DIA(Costanti.CONFERMA,"1012",rate,"","");
			}
			if(L(anno)==2007){
				if (L(rate)!=3)
					DIA(Costanti.CONFERMA,"1012",rate,"","");
			}
			if (L(anno)==2008)
				{
					if (L(numeroRata)!=1)
						DIA(Costanti.CONFERMA,"1012",numeroRata,"","");
				}
			if (L(anno)==2007)
				{
					if (L(numeroRata)!=2)
						DIA(Costanti.CONFERMA,"1012",numeroRata,"","");
				}
			// Warns when the instalment count is below the instalment number, for example rate 3
			// with numeroRata 5.
			if(L(rate)<L(numeroRata))
				DIA(Costanti.WARNING_CONTROLLI,"1012",rate,"","");
	}
	/**
	 * Reads the field tipoIntervento rather than its parameter, so impostaCampi must already have
	 * set it for the current row.
	 */
	private int calcolaLimite(String tipoIntervento2) {
		if(L(tipoIntervento)==1){
			return 181818;
		}
		if(L(tipoIntervento)==2||L(tipoIntervento)==3)
			return 109091;
		if(L(tipoIntervento)==4)
			return 54545;
		return 0;
	}

	
	private void impostaCampi(String quadro, String riga, String mod)
	{
		if (quadro.equals("RP"))
		{
			tipoIntervento = quadro+riga+"001"+mod;
			anno = quadro+riga+"002"+mod;
			casiParticolari =quadro+riga+"003"+mod;
			ridetRate=quadro+riga+"004"+mod;
			rate=quadro+riga+"005"+mod;
			numeroRata=quadro+riga+"006"+mod;
			spesaTotale=quadro+riga+"007"+mod;
			importoRata=quadro+riga+"008"+mod;		
		}
		else
		{
			tipoIntervento = quadro+riga+"001"+mod;
			anno = quadro+riga+"002"+mod;
			casiParticolari =quadro+riga+"003"+mod;
			ridetRate=quadro+riga+"004"+mod;
			rate=quadro+riga+"004"+mod;
			numeroRata=quadro+riga+"005"+mod;
			spesaTotale=quadro+riga+"007"+mod;	
		}
	}

	public int calcolaImportoRata() {
		float importo=0;
		String mioModello="";
		String miaRiga="";
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				miaRiga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
				{
					importo+= liquidaRiga(quadro, miaRiga, mioModello);
				}
			}
		}
		// Rounding happens once at the end, so fractions accumulate: two rows of 18181.8 give
		// 36364.
		return Math.round(importo);
	}
	private float liquidaRiga(String quadro, String miaRiga, String mioModello) {
		impostaCampi(quadro, miaRiga, mioModello);
		int limiteSpesaTotale=calcolaLimite(tipoIntervento);
		// Rows with zero instalments add nothing, which avoids dividing by zero.
		if (L(rate)==0)
			return 0;
		// Example: type 1, expense 200000, 10 instalments gives min(200000, 181818) / 10 =
		// 18181.8.
		return ((float)(L(spesaTotale)>limiteSpesaTotale?limiteSpesaTotale:L(spesaTotale)))/(L(rate));
	
		
	}
}
