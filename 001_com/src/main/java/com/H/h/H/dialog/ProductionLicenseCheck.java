package com.H.h.H.dialog;

// The licence check at start where no dialog may be shown: without a licence for the product, the start fails.
class ProductionLicenseCheck {
  void process(Config licenseModel, long key) {
    if (!LicenseHelper.hasProductLicense(licenseModel.getProduct(), licenseModel)) {
      throw new IllegalStateException("no licence for " + licenseModel.getProduct());
    }
  }
}
