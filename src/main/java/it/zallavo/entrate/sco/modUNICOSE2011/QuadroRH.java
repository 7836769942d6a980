/*
 * Checks and totals the RH section of a declaration held in the shared document. The prefix comes
 * from the constructor, with a flag that widens one cap. liquidaComponente walks every module up
 * to getNumMaxMod and rows 1 to 6 in each. It flags missing columns and a column 8 above column 4,
 * and it sorts each row's amounts into running sums. The row 1–4 amounts are sorted by the code in
 * column 2. From those sums it writes totals into module 1, rows 7 to 22, one after another. Each
 * later total is read back from fields written just before it. preliquidaComponente puts zero into
 * most of those module 1 total fields.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRH extends Quadro {
  /**
   * Set only by the constructor; when true, the cap on RH010001 also includes RF046001.
   */
  private boolean soggettoOperativo = false;

  protected void liquidaComponente()
  {
		String nMod="";
		String nRiga="";
		long calcolato = 0;
		long mioRH0801 = 0;
		long mioRH0901 = 0;
		long mioRH0902 = 0;
		long mioRH1301 = 0;
		long mioRH1501 = 0;
		long sommaColonna8 = 0;
		long sommaColonna4 = 0;
		long sommaColonna9 = 0;
		long sommaColonna10 = 0;
		long sommaColonna11 = 0;
		long sommaColonna12 = 0;
		long sommaColonna13 = 0;
		long sommaColonna14 = 0;
		long comodo = 0;
		long mioRH0702 = 0;
		long mioRH0701 = 0;

		// Field keys are "RH" plus a 3-character row, a 3-character column and an 8-character
		// module, the same layout as the literal keys further down.
		for (int indmod = 1; indmod<=getNumMaxMod();indmod++)
			{
			nMod = Util.formNum(8,indmod);
			for (int indriga = 1; indriga<=6;indriga++)
				{
				nRiga = Util.formNum(3,indriga);

				// Rows that are not present in a module are skipped entirely, so they add nothing
				// to any sum.
				if (doc.dich.esisteQuadroRigaModello("RH"+nRiga+nMod))
					{
					if (doc.dich.esisteCampo("RH"+nRiga+"001"+nMod))
						{
						}
					else
						{
						DIA(Costanti.BLOCCANTE_NO_BP,"1016", "RH"+nRiga+"001"+nMod, "", "");
						}
					// Column 2 is required only in rows 1–4; rows 5–6 have no such code and are
					// sorted by the sign of column 4 instead.
					if (indriga<5)
						{
						if (doc.dich.esisteCampo("RH"+nRiga+"002"+nMod))
							{
							}
						else
							{
							DIA(Costanti.BLOCCANTE_NO_BP,"1016", "RH"+nRiga+"002"+nMod, "", "");
							}
						}
					if (doc.dich.esisteCampo("RH"+nRiga+"003"+nMod))
						{
						}
					else
						{
						DIA(Costanti.BLOCCANTE_NO_BP,"1016", "RH"+nRiga+"003"+nMod, "", "");
						}

					// Code 1027 is raised when column 8 exceeds a non-negative column 4, or when
					// column 8 is positive while column 4 is negative.
					if ((D("RH"+nRiga+"008"+nMod)>D("RH"+nRiga+"004"+nMod))&&(D("RH"+nRiga+"004"+nMod)>=0.0))
						{
						DIA(Costanti.CONFERMA,"1027", "RH"+nRiga+"008"+nMod, S("RH"+nRiga+"008"+nMod), S("RH"+nRiga+"004"+nMod));
						}

					if ((D("RH"+nRiga+"008"+nMod)>0.0)&&(D("RH"+nRiga+"004"+nMod)<0.0))
						{
						DIA(Costanti.CONFERMA,"1027", "RH"+nRiga+"008"+nMod, S("RH"+nRiga+"008"+nMod),"");
						}

		
		
					if ((indriga==5)||(indriga==6))
						{ //tratto i righi dei regimi speciali
						// Negative column 8 amounts are clipped to zero before being added.
						mioRH0701+=Math.max(0, L("RH"+nRiga+"008"+nMod));
						if (L("RH"+nRiga+"004"+nMod) >0)
							{
							mioRH0702+=L("RH"+nRiga+"004"+nMod);
							}
						else
							{
							// A zero column 4 also lands here and adds nothing.
							mioRH0801+=Math.abs(L("RH"+nRiga+"004"+nMod));
							}
						
						sommaColonna11+=L("RH"+nRiga+"011"+nMod);
						sommaColonna13+=L("RH"+nRiga+"013"+nMod);
						sommaColonna14+=L("RH"+nRiga+"014"+nMod);
						}
					
					if (indriga<5)
						{ //tratto i righi dei regimi ordinari e trasparenza
						// Column 2 codes 1 and 3 feed column 8 into RH007001. Codes 1, 3, 4 and 5
						// feed positive column 4 into RH007002. Negative column 4 goes to RH008001
						// for code 1 and to RH013001 for code 3. Positive column 4 with code 2 or
						// 6 goes to RH015001. Any other code feeds none of these.
						if ((L("RH"+nRiga+"002"+nMod)==1)||(L("RH"+nRiga+"002"+nMod)==3))
							{
							mioRH0701+=Math.max(0, L("RH"+nRiga+"008"+nMod));
							}
						if ((L("RH"+nRiga+"002"+nMod)==1)||(L("RH"+nRiga+"002"+nMod)==3)||(L("RH"+nRiga+"002"+nMod)==4)||(L("RH"+nRiga+"002"+nMod)==5))
							{
							mioRH0702+=Math.max(0, L("RH"+nRiga+"004"+nMod));
							}
						if ((L("RH"+nRiga+"002"+nMod)==1)&&(L("RH"+nRiga+"004"+nMod)<0))
							{
							mioRH0801+=Math.abs(L("RH"+nRiga+"004"+nMod));
							}
						if ((L("RH"+nRiga+"002"+nMod)==3)&&(L("RH"+nRiga+"004"+nMod)<0))
							{
							mioRH1301+=Math.abs(L("RH"+nRiga+"004"+nMod));
							}
						if (((L("RH"+nRiga+"002"+nMod)==2)||(L("RH"+nRiga+"002"+nMod)==6))&&(L("RH"+nRiga+"004"+nMod)>0))
							{
							mioRH1501+=L("RH"+nRiga+"004"+nMod);
							}
						}
					// Columns 9, 10 and 12 are summed over all six rows, while columns 11, 13 and
					// 14 are summed only over rows 5–6.
					sommaColonna9+=L("RH"+nRiga+"009"+nMod);
					sommaColonna10+=L("RH"+nRiga+"010"+nMod);
					sommaColonna12+=L("RH"+nRiga+"012"+nMod);
					}
				}
			}
		//Sono ora in grado di scrivere RH007001
		nMod="00000001";

		// Each total is written into module 1 and then read back; if the stored value differs from
		// the computed one, code 1018 is raised.
		inserisciCampo("RH007001"+nMod,mioRH0701);
		if (L("RH007001"+nMod)!=mioRH0701)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH007001"+nMod, S("RH007001"+nMod), mioRH0701);
			}

		inserisciCampo("RH007002"+nMod,mioRH0702);
		if (L("RH007002"+nMod)!=mioRH0702)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH007002"+nMod, S("RH007002"+nMod), mioRH0702);
			}

		inserisciCampo("RH008001"+nMod,mioRH0801);
		if (L("RH008001"+nMod)!=mioRH0801)
		{
		DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH008001"+nMod, S("RH008001"+nMod), mioRH0801);
		}

		// Example: RH007001=100, RH007002=300 and RH008001=50 give max(100, 250)=250. If RH007001
		// were 0 the result would be 300-50=250. It is then clipped at zero.
		if (L("RH007001"+nMod)>0)
			{
			mioRH0902=Math.max(L("RH007001"+nMod), L("RH007002"+nMod)-L("RH008001"+nMod));
			}
		else
			{
			mioRH0902=L("RH007002"+nMod)-L("RH008001"+nMod);
			}
		mioRH0902=Math.max(0, mioRH0902);

		inserisciCampo("RH009002"+nMod,mioRH0902);
		if (L("RH009002"+nMod)!=mioRH0902)
			{
			DIA(Costanti.CONFERMA,"1018", "RH009002"+nMod, S("RH009002"+nMod), mioRH0902);
			}

		mioRH0901=0;
		// Example: RH007001=100, RH007002=20 and RH008001=50 give RH009002=max(100, -30)=100, then
		// RH009001=max(0, 50-20+100)=130; a zero RH007001 leaves it at 0.
		if (L("RH007001"+nMod)!=0) mioRH0901=Math.max(0, L("RH008001"+nMod)-L("RH007002"+nMod)+L("RH009002"+nMod));

		inserisciCampo("RH009001"+nMod,mioRH0901);
		if (L("RH009001"+nMod)!=mioRH0901)
			{
			DIA(Costanti.CONFERMA,"1018", "RH009001"+nMod, S("RH009001"+nMod), mioRH0901);
			}

		//controlli  su RH010001
		if (mioRH0902>0) {
			comodo=mioRH0902-L("RH007001"+nMod);
			if ((L("RH010001"+nMod)>comodo)) {
				DIA(Costanti.CONFERMA,"1027", "RH010001"+nMod, S("RH010001"+nMod), comodo);
			}
		}

		long limite=Math.max(0,L("RH009002"+nMod)-L("RH007001"+nMod));

		// By operator precedence this reads as (RH009002 is zero and RH010001 is positive) or
		// (RH010001 exceeds limite).
		if ((L("RH009002"+nMod)==0)&&(L("RH010001"+nMod)>0)||(L("RH010001"+nMod)>limite)) {
			DIA(Costanti.CONFERMA,"1027", "RH010001"+nMod, S("RH010001"+nMod), limite);
		}
		// The cap sums the negative parts of RC008001, RF049001 and RD014001 and takes the
		// magnitude. RF046001 is added on top only for the operating-subject case.
		if (soggettoOperativo)
			{
			comodo = Math.abs(Math.min(0, L("RC008001"+nMod))+
							Math.min(0, L("RF049001" +nMod))+
							Math.min(0, L("RD014001"+nMod)))+
							L("RF046001"+nMod);
			}
		else
			{
				comodo = Math.abs(Math.min(0, L("RC008001"+nMod))+
							Math.min(0, L("RF049001" +nMod))+
							Math.min(0, L("RD014001"+nMod)));
			}

		if ((L("RH010001"+nMod)>comodo)) {
			DIA(Costanti.CONFERMA,"1018", "RH010001"+nMod, S("RH010001"+nMod), comodo);
		}
		
		
		//controlli concluiti

		comodo = L("RH009002"+nMod) - L("RH010001"+nMod);
		// A zero or negative RH009002 forces RH011001 to zero, whatever RH010001 holds.
		if (L("RH009002"+nMod)<=0) {
			comodo=0;
		}
		inserisciCampo("RH011001"+nMod,comodo);

		if (L("RH011001"+nMod)!=comodo)
			{
			DIA(Costanti.CONFERMA,"1018", "RH011001"+nMod, S("RH011001"+nMod), comodo);
			}

		calcolato = L("RH011001"+nMod) - L("RH007001"+nMod);

		// RH012001 is flagged only when it is positive and exceeds RH011001 minus RH007001.
		if ((L("RH012001"+nMod)>calcolato)&&(L("RH012001"+nMod)>0))
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1027", "RH012001"+nMod, S("RH012001"+nMod), calcolato);
			}

		inserisciCampo("RH013001"+nMod,mioRH1301);
		if (L("RH013001"+nMod)!=mioRH1301)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH013001"+nMod, S("RH013001"+nMod), mioRH1301);
			}

		comodo = L("RH011001"+nMod)-(L("RH012001"+nMod)+L("RH013001"+nMod));

		// Example: RH011001=100, RH012001=30, RH013001=20 and RH007001=80 give 50, which is raised
		// to 80 for RH014002. RH014001 then becomes max(0, 50)-(100-80)=30.
		if (L("RH007001"+nMod)>0) {
			comodo=Math.max(comodo, L("RH007001"+nMod));
		}

		inserisciCampo("RH014002"+nMod,comodo);

		if (L("RH014002"+nMod)!=comodo)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH014002"+nMod, S("RH014002"+nMod), comodo);
			}

		comodo = Math.max(0, L("RH012001"+nMod)+L("RH013001"+nMod))-(L("RH011001"+nMod)-L("RH014002"+nMod));

		inserisciCampo("RH014001"+nMod,comodo);

		if (L("RH014001"+nMod)!=comodo)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH014001"+nMod, S("RH014001"+nMod), comodo);
			}

		inserisciCampo("RH015001"+nMod,mioRH1501);
		if (L("RH015001"+nMod)!=mioRH1501)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH015001"+nMod, S("RH015001"+nMod), mioRH1501);
			}

		// RH016001 depends on RH014002 and RH015001 having been written just above, so this order
		// must hold.
		comodo = L("RH014002"+nMod)+L("RH015001"+nMod);

		inserisciCampo("RH016001"+nMod,comodo);

		if (L("RH016001"+nMod)!=comodo)
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1018", "RH016001"+nMod, S("RH016001"+nMod), comodo);
			}

		inserisciCampo("RH017001"+nMod,sommaColonna9);
		if (L("RH017001"+nMod)!=sommaColonna9)
			{
			DIA(Costanti.CONFERMA,"1018", "RH017001"+nMod, S("RH017001"+nMod), sommaColonna9);
			}

		inserisciCampo("RH018002"+nMod,sommaColonna10);
		if (L("RH018002"+nMod)!=sommaColonna10)
			{
			DIA(Costanti.CONFERMA,"1018", "RH018002"+nMod, S("RH018002"+nMod), sommaColonna10);
			}

		// RH018001 is compared with the RH018002 total written just above, and code 5273 is raised
		// if it is larger.
		if (L("RH01800100000001")>L("RH01800200000001"))
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"5273", "RH01800100000001", S("RH01800100000001"), L("RH01800200000001"));
			}

		inserisciCampo("RH019001"+nMod,sommaColonna11);
		if (L("RH019001"+nMod)!=sommaColonna11)
			{
			DIA(Costanti.CONFERMA,"1018", "RH019001"+nMod, S("RH019001"+nMod), sommaColonna11);
			}

		inserisciCampo("RH020001"+nMod,sommaColonna12);
		if (L("RH020001"+nMod)!=sommaColonna12)
			{
			DIA(Costanti.CONFERMA,"1018", "RH020001"+nMod, S("RH020001"+nMod), sommaColonna12);
			}

		inserisciCampo("RH021001"+nMod,sommaColonna13);
		if (L("RH021001"+nMod)!=sommaColonna13)
			{
			DIA(Costanti.CONFERMA,"1018", "RH021001"+nMod, S("RH021001"+nMod), sommaColonna13);
			}

		inserisciCampo("RH022001"+nMod,sommaColonna14);
		if (L("RH022001"+nMod)!=sommaColonna14)
			{
			DIA(Costanti.CONFERMA,"1018", "RH022001"+nMod, S("RH022001"+nMod), sommaColonna14);
			}

  }

  public QuadroRH(ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo)
  {
    // Fixes the section prefix as "RH" for the superclass.
    super(doc, "RH", quadroDaLiquidare);
    this.soggettoOperativo = soggettoOperativo;
  }

  protected void preliquidaComponente()
  {
	// Zeroes the module 1 total fields that liquidaComponente later rewrites.
	String modulo="00000001";

    inserisciCampo("RH007001"+modulo,0.0);
    inserisciCampo("RH007002"+modulo,0.0);
    inserisciCampo("RH008001"+modulo,0.0);
    inserisciCampo("RH009001"+modulo,0.0);
    inserisciCampo("RH009002"+modulo,0.0);
    inserisciCampo("RH011001"+modulo,0.0);
    inserisciCampo("RH013001"+modulo,0.0);
    inserisciCampo("RH014001"+modulo,0.0);
    inserisciCampo("RH014002"+modulo,0.0);
    inserisciCampo("RH015001"+modulo,0.0);
    inserisciCampo("RH016001"+modulo,0.0);
    inserisciCampo("RH017001"+modulo,0.0);
    inserisciCampo("RH018002"+modulo,0.0);
    inserisciCampo("RH019001"+modulo,0.0);
    inserisciCampo("RH020001"+modulo,0.0);
    inserisciCampo("RH021001"+modulo,0.0);
  }
}
