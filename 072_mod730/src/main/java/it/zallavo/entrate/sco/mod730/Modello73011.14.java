package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

/**
 * Liquidator for the PL section of the 730 model: copies and cross-checks ICI amounts, region and
 * municipality codes.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza{

    /**
     * Returns the updated diagnostic row counter; the stato argument is not read here.
     */
    private int liquidaPL_ICI(int stato)
	{

		int refRighe=0;
		float comodo;
		int RigDiag=16;
		String cod1;

		// Gestione comuni con regione

		comodo=F("PL09100300000001");
		cod1="PL16100200000001";
		inserisciCampo(cod1,comodo);
		// Reads the field back after writing it; a mismatch with the computed value is reported
		// with code 1017 at severity 16.
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL09200300000001");
		cod1="PL16200200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL09300300000001");
		cod1="PL16300200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11100300000001");
		cod1="PL16100400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11200300000001");
		cod1="PL16200400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11300300000001");
		cod1="PL16300400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}

		// Gestione comuni totali

		comodo=F("PL09100300000001")+F("PL09200300000001")+F("PL09300300000001");
		cod1="PL16400200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1018",cod1,F(cod1),comodo);
		}
		comodo=F("PL11100300000001")+F("PL11200300000001")+F("PL11300300000001");
		cod1="PL16400400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1018",cod1,F(cod1),comodo);
		}

		// Region comes from BS(34) when filled, otherwise from BS(30); if both are blank it stays
		// "Non indicata".
		String codCatRegio=BS(34);
		String codCatComu=BS(30);
		String codReg="Non indicata";
		if (codCatRegio.trim().length()!=0){
			codReg=ComuniProvincia.getRegDaCodCat(codCatRegio);
		} else if (codCatComu.trim().length()!=0) {
			codReg=ComuniProvincia.getRegDaCodCat(codCatComu);
		}
		// The code is written only when the field already exists or its paired amount is non-zero,
		// so empty rows stay empty.
		if(dich.esisteCampo("PL16200100000001")||F("PL16200200000001")!=0 ){
				inserisciCampo("PL16200100000001",codReg);
			if (!codReg.equals(S("PL16200100000001"))) {
				refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2221","PL16200100000001",S("PL16200100000001"),codReg);
			}
		}
		if(dich.esisteCampo("PL16300100000001")||F("PL16300200000001")!=0 ) {
				inserisciCampo("PL16300100000001", codCatComu);
			if (!codCatComu.equals(S("PL16300100000001"))) {
				refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2222","PL16300100000001",S("PL16300100000001"),codCatComu);
			}
		}
		codCatRegio=BS(100);
		codCatComu=BS(96);
		// The second pair of codes is handled only when BS(100) is set, with no fallback to BS(96)
		// for the region.
		if (!Util.isNonValorizzato(BS(100))){
			codReg=ComuniProvincia.getRegDaCodCat(codCatRegio);
			if(dich.esisteCampo("PL16200300000001")||F("PL16200400000001")!=0 ){
				inserisciCampo("PL16200300000001",codReg);
				if (!codReg.equals(S("PL16200300000001"))) {
					refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2221","PL16200300000001",S("PL16200300000001"),codReg);
				}
			}
			if(dich.esisteCampo("PL16300300000001")||F("PL16300400000001")!=0 ) {
				// The municipality field receives the raw cadastral code, not a derived region.
				inserisciCampo("PL16300300000001", codCatComu);
				if (!codCatComu.equals(S("PL16300300000001"))) {
					refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2222","PL16300300000001",S("PL16300300000001"),codCatComu);
				}
			}
		}

		return refRighe;
	}
}
