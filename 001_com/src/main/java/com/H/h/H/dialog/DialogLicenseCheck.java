package com.H.h.H.dialog;

// The licence check at start: without a licence for the product, the licensing model is left pending,
// so the licence dialog asks for one.
class DialogLicenseCheck {
  void process(Config licenseModel, long key) {
    if (!LicenseHelper.hasProductLicense(licenseModel.getProduct(), licenseModel)) {
      licenseModel.setPending(true);
    }
  }
}
