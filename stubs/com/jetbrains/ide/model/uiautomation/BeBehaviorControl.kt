// Stand-in for the rd UI model's BeBehaviorControl: a control the front end shows with the host's behaviour.
package com.jetbrains.ide.model.uiautomation

class BeBehaviorControl(val control: BeControl) : BeControl()
