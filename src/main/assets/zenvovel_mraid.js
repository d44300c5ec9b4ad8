(function () {
  var mraid = window.mraid = {}, bridge = window.mraidbridge = {};
  var state = 'loading', placementType = 'inline', viewable = false, lastSize = null;
  var screenSize = size(0, 0), maxSize = size(0, 0);
  var defaultPosition = position(0, 0, 0, 0), currentPosition = position(0, 0, 0, 0);
  var features = {}, orientation = { allowOrientationChange: true, forceOrientation: 'none' };
  var listeners = {}, queue = [], calling = false;

  function size(width, height) { return { width: width, height: height }; }
  function position(x, y, width, height) { return { x: x, y: y, width: width, height: height }; }
  function copy(o) { var c = {}; for (var k in o) c[k] = o[k]; return c; }

  function fire(event) {
    var args = Array.prototype.slice.call(arguments, 1);
    (listeners[event] || []).slice().forEach(function (l) { l.apply(null, args); });
  }

  // Sends mraid://command?params; one at a time, the next after nativeCallComplete
  function call(command, params) {
    var url = 'mraid://' + command, query = [];
    for (var k in params) query.push(encodeURIComponent(k) + '=' + encodeURIComponent(params[k]));
    if (query.length) url += '?' + query.join('&');
    if (calling) { queue.push(url); return; }
    calling = true;
    window.location.href = url;
  }

  /* Native -> ad */

  bridge.setPlacementType = function (type) { placementType = type; };
  bridge.setScreenSize = function (w, h) { screenSize = size(w, h); };
  bridge.setMaxSize = function (w, h) { maxSize = size(w, h); };
  bridge.setDefaultPosition = function (x, y, w, h) { defaultPosition = position(x, y, w, h); };
  bridge.setCurrentPosition = function (x, y, w, h) { currentPosition = position(x, y, w, h); };
  bridge.setSupports = function (sms, tel, calendar, storePicture, inlineVideo) {
    features = { sms: sms, tel: tel, calendar: calendar, storePicture: storePicture, inlineVideo: inlineVideo };
  };
  bridge.setState = function (s) {
    if (s === state) return;
    state = s;
    fire('stateChange', s);
  };
  bridge.setIsViewable = function (v) {
    if (v === viewable) return;
    viewable = v;
    fire('viewableChange', v);
  };
  bridge.notifySizeChangeEvent = function (w, h) {
    if (lastSize && lastSize.width === w && lastSize.height === h) return;
    lastSize = size(w, h);
    fire('sizeChange', w, h);
  };
  bridge.notifyReadyEvent = function () { fire('ready'); };
  bridge.notifyErrorEvent = function (action, message) { fire('error', message, action); };
  bridge.nativeCallComplete = function () {
    if (queue.length) window.location.href = queue.shift();
    else calling = false;
  };

  /* Ad -> native */

  mraid.getVersion = function () { return '2.0'; };
  mraid.getState = function () { return state; };
  mraid.getPlacementType = function () { return placementType; };
  mraid.isViewable = function () { return viewable; };
  mraid.getScreenSize = function () { return copy(screenSize); };
  mraid.getMaxSize = function () { return copy(maxSize); };
  mraid.getDefaultPosition = function () { return copy(defaultPosition); };
  mraid.getCurrentPosition = function () { return copy(currentPosition); };
  mraid.supports = function (feature) { return features[feature] === true; };
  mraid.addEventListener = function (event, listener) {
    (listeners[event] = listeners[event] || []).push(listener);
  };
  mraid.removeEventListener = function (event, listener) {
    listeners[event] = listener ? (listeners[event] || []).filter(function (l) { return l !== listener; }) : [];
  };
  mraid.open = function (url) { call('open', { url: url }); };
  mraid.close = function () { call('close'); };
  mraid.setOrientationProperties = function (properties) {
    for (var k in properties) orientation[k] = properties[k];
    call('setOrientationProperties', orientation);
  };
}());
