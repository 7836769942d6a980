/*
 * Turns a list of legal person blocks from a cadastral report into one Cadastral, which the
 * constructor fills and getCadastral returns. The walk matches the natural person case: personal
 * information per block, then each unit's IM entries, with one BuildingType per F child and one
 * LandType per T child. buildOwners runs for each building and land to read the legal person
 * entries of the unit's INT block. The company name comes from D, and there is no first name or
 * birth date. A null source field is skipped, leaving the target field unset.
 */
package it.wki.sispac.carrier.cadastral;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.external.cerved.cadastral.BuildingType;
import it.wki.external.cerved.cadastral.Cadastral;
import it.wki.external.cerved.cadastral.LandType;
import it.wki.external.cerved.cadastral.OwnerType;
import it.wki.external.cerved.cadastral.PersonalInformationType;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.BloccoDatiCatastali;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.UnitaImmobiliare;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.UnitaImmobiliare.IM;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the external cadastral from the legal person blocks of a cadastral report.
 */
public final class CadastralFromPeGi
{
	
	
	/*================================================================
	 * Member variables
	 *================================================================*/
	/**
	 * The external cadastral
	 */
	private Cadastral cadastral = null;


	/*================================================================
	 * Constructor and initialization methods
	 *================================================================*/
	public CadastralFromPeGi(List<BloccoDatiCatastali.I.VS.PeGi> vsPeGis)
	{
		// One Cadastral collects the buildings and lands of every block in the list.
		this.cadastral = new Cadastral();
		// With an empty list, setPersonalInformation is never called and both lists stay empty.
		for (BloccoDatiCatastali.I.VS.PeGi peGi : vsPeGis)
		{
			PersonalInformationType pit = new PersonalInformationType();
			// D fills the surname or company field, and the block's DCN fills the birth place.
			if( peGi.getD() != null ){
				pit.setSurnameOrCompany( peGi.getD() );
			}
			if( peGi.getDCN() != null ){
				pit.setBirthPlace( peGi.getDCN() );
			}
			if( peGi.getCF() != null ){
				pit.setTaxCode( peGi.getCF() );
			}
			// This is overwritten for each block, so only the last block's personal information
			// survives.
			cadastral.setPersonalInformation( pit );
			for (UnitaImmobiliare ui : peGi.getUI())
			{
            	// This starting list is replaced by buildOwners before it is used.
            	List<OwnerType> owners = new ArrayList<OwnerType>();
        		// This value is not reassigned, so every building and land of this unit gets the
        		// empty string as information.
        		String ownerRealChangeInfo = "";
				for (UnitaImmobiliare.IM im : ui.getIM())
				{
	                for (IM.F ximF : im.getF())
	                {
	                    BuildingType building = new BuildingType();
	                    building.setInformation( ownerRealChangeInfo );
	                    building.setMultipleBuilding( false );
	                    if(ximF.getU() != null) {
	                    	// A null U.I or U.C part is written as the text null by string
	                    	// concatenation.
	                    	building.setAddress( ximF.getU().getI()+" "+ximF.getU().getC() );
	                    }
	                    if(ximF.getR() != null) {
	                    	// The annuity uses the same formatNumber arguments, 15 and 3, as both
	                    	// land annuities.
	                    	building.setAnnuity( CarrierUtils.formatNumber(ximF.getR().getI(),15,3) );
	                    }
	                    if(ximF.getCA() != null) {
	                    	building.setCategory( ximF.getCA() );
	                    }
	                    if(ximF.getP() != null) {
	                    	building.setMapNumber( ximF.getP() );
	                    }
	                    if(ximF.getFo() != null) {
	                    	building.setSheet( ximF.getFo() );
	                    }
	                    if(ximF.getSb() != null) {
	                    	building.setSubsection( ximF.getSb() );
	                    }
	                    // Both the address and the floor come from U, so without U neither is set.
	                    if(ximF.getU() != null && ximF.getU().getP() != null) {
	                    	building.setFloor( ximF.getU().getP() );
	                    }
	                    if(ximF.getIMU() != null && ximF.getIMU().getI() != null) {
	                    	building.setIciTaxBase( ximF.getIMU().getI() );
	                    }
	                    if(ximF.getV() != null) {
	                    	// A decimal comma becomes a point, so 3,5 becomes 3.5.
	                    	building.setRooms( ximF.getV().replace(",", ".") );
	                    }
	                    if(ximF.getCL() != null) {
	                    	building.setUnitClass( ximF.getCL() );
	                    }
	                    if(ximF.getMQ() != null) {
	                    	// The value is trimmed after the comma is replaced, and .0 is appended
	                    	// when there is no point, so 90 becomes 90.0 and 72,25 becomes 72.25.
	                    	String xmlSquareMetres = ximF.getMQ().replace(",", ".").trim();
	                    	if( ! xmlSquareMetres.contains(".") ) {
	                    		xmlSquareMetres += ".0";
	                    	}
	                    	building.setSquareMetres( xmlSquareMetres );
	                    }
	                    if(ui.getS() != null) {
	                    	building.setMunicipalityCode( ui.getS() );
	                    }
	                    if(ui.getPr() != null) {
	                    	building.setProvinceCode( ui.getPr() );
	                    }
	                    // The unit's DCN is the province name here; land also uses it as the
	                    // municipality name.
	                    if(ui.getDCN() != null) {
	                    	building.setProvinceName( ui.getDCN() );
	                    }
	                
	                    // A fresh list is built for each building, so owner objects are never
	                    // shared between buildings.
	                    owners = buildOwners(ui);
	                    if (owners.size() > 0)
	                    {
	                        building.getOwner().addAll(owners);
	                    }

	                    cadastral.getBuilding().add(building);
	                }
	                for (IM.T imT : im.getT())
	                {
	                    LandType land = new LandType();
	                    land.setInformation(ownerRealChangeInfo);
	                    land.setMultipleLand(false);
	                    // Each land annuity is set only when Rd and the matching D or A entry are
	                    // both present.
	                    if(imT.getRd() != null) {
	                    	if(imT.getRd().getD() != null) {
	                    		land.setFormLandAnnuity( CarrierUtils.formatNumber(imT.getRd().getD().getI(),15,3) );
	                    	}
	                    	if(imT.getRd().getA() != null) {
	                    		land.setAgrarianAnnuity( CarrierUtils.formatNumber(imT.getRd().getA().getI(),15,3) );
	                        }
	                    }
	                    if(imT.getUnitaImmobiliareAttrP() != null) {
	                    	land.setMapNumber( imT.getUnitaImmobiliareAttrP() );
	                    }
	                    if(imT.getFo() != null) {
	                    	land.setSheet( imT.getFo() );
	                    }
	                    if(imT.getSb() != null) {
	                    	land.setSubsection( imT.getSb() );
	                    }
	                    // Requires all three area parts. The result is HA padded to four digits
	                    // followed by ARE and CA padded to two, so HA 12, ARE 5, CA 7 gives
	                    // 00120507.
	                    if (imT.getS() != null && imT.getS().getHA() != null && imT.getS().getARE() != null && imT.getS().getCA() != null)
	                    {
	                    	land.setHectareAreCentiare(String.format("%04d",imT.getS().getHA()) + String.format("%02d",imT.getS().getARE()) + String.format("%02d",imT.getS().getCA()));
	                    }
	                    if(imT.getC() != null) {
	                    	land.setRealEstimateUnitClass( imT.getC() );
	                    }
	                    if(imT.getQD() != null) {
	                    	land.setRealEstimateUnitQuality( imT.getQD() );
	                    }
	                    // Converts the area to square metres: 12 ha, 5 a, 7 ca gives 120000 + 500
	                    // + 7 = 120507.
	                    if (imT.getS() != null && imT.getS().getHA() != null && imT.getS().getARE() != null && imT.getS().getCA() != null)
	                    {
	                        land.setSquareMetres(
	                        		(
	                        			imT.getS().getHA().multiply(new BigInteger("10000"))
	                        			.add(imT.getS().getARE()
	                        				.multiply(new BigInteger("100")))
	                        				.add(imT.getS().getCA()
	                        			)
	                        		).toString()
	                        );
	                    }
	                    // The first parcel's area, when complete, overwrites the square metres
	                    // computed above. A parcel without an area block is skipped.
	                    if(imT.getPar() != null && !imT.getPar().isEmpty() && imT.getPar().get(0).getS() != null && imT.getPar().get(0).getS().getHA() != null && imT.getPar().get(0).getS().getARE() != null && imT.getPar().get(0).getS().getCA() != null){
	                        land.setSquareMetres(
	                        		(
                                		imT.getPar().get(0).getS().getHA().multiply(new BigInteger("10000"))
	                        			.add(imT.getPar().get(0).getS().getARE()
	                        				.multiply(new BigInteger("100")))
	                        				.add(imT.getPar().get(0).getS().getCA()
	                        			)
	                        		).toString()
	                        );
	                    }
	                    // The municipality name and the province name are both set from the unit's
	                    // DCN.
	                    if(ui.getDCN() != null) {
	                    	land.setMunicipalityName( ui.getDCN() );
	                    }
	                    if(ui.getS() != null) {
	                    	land.setMunicipalityCode( ui.getS() );
	                    }
	                    if(ui.getPr() != null) {
	                    	land.setProvinceCode( ui.getPr() );
	                    }
	                    if(ui.getDCN() != null) {
	                    	land.setProvinceName( ui.getDCN() );
	                    }
	                    // Each land also gets its own owner list, built from the same unit.
	                    owners = buildOwners(ui);
	                    if (owners.size() > 0)
	                    {
	                        land.getOwner().addAll(owners);
	                    }
	                    cadastral.getLand().add(land);
	                }
				}
			}
		}
	}

	
	/**
	 * Builds one OwnerType for each non-null legal person entry in the unit's INT block, in list
	 * order, and returns it in a new list. The unit's INT is dereferenced without a check, so it
	 * must be present. Only the name, DCN, tax code and the first Q entry are copied.
	 */
	private static List<OwnerType> buildOwners(UnitaImmobiliare ui)
	{
        List<OwnerType> result = new ArrayList<OwnerType>();

        for (UnitaImmobiliare.INT.PeGi peGi : ui.getINT().getPeGi())
        {
            // A null entry is skipped and produces no owner.
            if(peGi != null)
            {
                OwnerType owner = new OwnerType();
                if(peGi.getD() != null) {
                    owner.setSurnameOrCompany( peGi.getD() );
                }
                if(peGi.getDCN() != null) {
                    // For owners the DCN value goes into the birth place code, while for the
                    // block's personal information it goes into the birth place.
                    owner.setBirthPlaceCode( peGi.getDCN() );
                }
                if(peGi.getCF() != null) {
                    owner.setTaxCode( peGi.getCF() );
                }
                if(peGi.getQ() != null && peGi.getQ().size() > 0)
                {
                    // Only the first Q entry is used, written as DR per N/D; DR X, N 1 and D 3
                    // give "X per 1/3".
                    owner.setRealChangeInformation(peGi.getQ().get(0).getDR() + " per " + peGi.getQ().get(0).getN() + "/" + peGi.getQ().get(0).getD());
                }
                result.add(owner);
            }
        }
        return result;
    }


	/*================================================================
	 * Getters and setters
	 *================================================================*/
	public final Cadastral getCadastral()
	{
		// Returns the same instance the constructor filled; it is not copied.
		return this.cadastral;
	}

}
